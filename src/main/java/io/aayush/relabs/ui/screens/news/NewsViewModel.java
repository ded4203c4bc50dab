package io.aayush.relabs.ui.screens.news;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class NewsViewModel extends LoadViewModel<List<XDAInterface.News>> {
  @Inject
  public NewsViewModel(XDAInterface api) {
    super(api);
  }

  @Override
  protected Call<List<XDAInterface.News>> call() {
    return api.getNews();
  }
}
