/*
 * Loads the news articles through getNews; MainActivity lists each title with its author and opens
 * its link.
 */
package io.aayush.relabs.ui.screens.news;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

public class NewsViewModel extends LoadViewModel<List<XDAInterface.News>> {
  @Inject
  public NewsViewModel(XDAInterface api) {
    call = api::getNews;
  }
}
