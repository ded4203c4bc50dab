package io.aayush.relabs.ui.screens.more;

import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class MoreViewModel extends LoadViewModel<XDAInterface.User> {
  @Inject
  public MoreViewModel(XDAInterface api) {
    call = api::getMe;
  }

  // Without a valid token the server refuses: that is a guest, not a failure.
  @Override
  public void onResponse(Call<XDAInterface.User> call, Response<XDAInterface.User> response) {
    super.onResponse(call, response.code() == 401 ? Response.success(null) : response);
  }
}
