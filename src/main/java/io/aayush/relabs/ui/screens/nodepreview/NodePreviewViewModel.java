/*
 * Loads the forum list through getNodes; tapping a Node in MainActivity opens that forum's threads
 * by its nodeId.
 */
package io.aayush.relabs.ui.screens.nodepreview;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

public class NodePreviewViewModel extends LoadViewModel<List<XDAInterface.Node>> {
  @Inject
  public NodePreviewViewModel(XDAInterface api) {
    call = api::getNodes;
  }
}
