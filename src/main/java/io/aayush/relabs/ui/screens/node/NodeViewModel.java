package io.aayush.relabs.ui.screens.node;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class NodeViewModel extends LoadViewModel<List<XDAInterface.ThreadInfo>> {
  public int nodeId;

  @Inject
  public NodeViewModel(XDAInterface api) {
    super(api);
  }

  @Override
  protected Call<List<XDAInterface.ThreadInfo>> call() {
    return api.getThreads(nodeId);
  }
}
