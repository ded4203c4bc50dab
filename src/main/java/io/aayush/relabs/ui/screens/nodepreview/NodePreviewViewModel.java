package io.aayush.relabs.ui.screens.nodepreview;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class NodePreviewViewModel extends LoadViewModel<List<XDAInterface.Node>> {
  @Inject
  public NodePreviewViewModel(XDAInterface api) {
    super(api);
  }

  @Override
  protected Call<List<XDAInterface.Node>> call() {
    return api.getNodes();
  }
}
