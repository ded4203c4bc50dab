/*
 * Loads one page of a thread's posts; the call reads threadId and page when load() runs, so
 * loadPage sets page first.
 */
package io.aayush.relabs.ui.screens.thread;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import javax.inject.Inject;

public class ThreadViewModel extends LoadViewModel<XDAInterface.PostPage> {
  public int threadId;
  public int page = 1;

  @Inject
  public ThreadViewModel(XDAInterface api) {
    call = () -> api.getPosts(threadId, page);
  }

  public void loadPage(int page) {
    this.page = page;
    load();
  }
}
