/*
 * Loads one forum's threads; the call reads nodeId only when load() runs, so MainActivity sets
 * nodeId first.
 */
package io.aayush.relabs.ui.screens.node;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

public class NodeViewModel extends LoadViewModel<List<XDAInterface.ThreadInfo>> {
  public int nodeId;

  @Inject
  public NodeViewModel(XDAInterface api) {
    call = () -> api.getThreads(nodeId);
  }
}
