/*
 * Loads the alert list through getAlerts on each load(); MainActivity marks unread alerts with a
 * dot.
 */
package io.aayush.relabs.ui.screens.alerts;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

public class AlertsViewModel extends LoadViewModel<List<XDAInterface.Alert>> {
  @Inject
  public AlertsViewModel(XDAInterface api) {
    call = api::getAlerts;
  }
}
