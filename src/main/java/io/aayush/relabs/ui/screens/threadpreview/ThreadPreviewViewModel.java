/*
 * Loads the watched threads through getWatchedThreads; MainActivity shows each through
 * ThreadInfo.toString and opens its posts when tapped.
 */
package io.aayush.relabs.ui.screens.threadpreview;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

public class ThreadPreviewViewModel extends LoadViewModel<List<XDAInterface.ThreadInfo>> {
  @Inject
  public ThreadPreviewViewModel(XDAInterface api) {
    call = api::getWatchedThreads;
  }
}
