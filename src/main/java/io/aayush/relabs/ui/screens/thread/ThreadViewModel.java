package io.aayush.relabs.ui.screens.thread;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import javax.inject.Inject;

import retrofit2.Call;

public class ThreadViewModel extends LoadViewModel<XDAInterface.PostPage> {
  public int threadId;
  public int page = 1;

  @Inject
  public ThreadViewModel(XDAInterface api) {
    super(api);
  }

  public void loadPage(int page) {
    this.page = page;
    load();
  }

  @Override
  protected Call<XDAInterface.PostPage> call() {
    return api.getPosts(threadId, page);
  }
}
