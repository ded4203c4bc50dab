package io.aayush.relabs.ui.screens.alerts;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class AlertsViewModel extends LoadViewModel<List<XDAInterface.Alert>> {
  @Inject
  public AlertsViewModel(XDAInterface api) {
    super(api);
  }

  @Override
  protected Call<List<XDAInterface.Alert>> call() {
    return api.getAlerts();
  }
}
