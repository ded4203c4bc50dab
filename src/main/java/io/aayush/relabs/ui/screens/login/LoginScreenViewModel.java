/*
 * Trades the code from the sign-in redirect for an access token and stores it under
 * NetworkModule.TOKEN. The OkHttpClient's interceptor reads it from there and adds it to every
 * later request. The call lambda reads the code field, so login() sets it before load().
 */
package io.aayush.relabs.ui.screens.login;

import android.content.SharedPreferences;

import io.aayush.relabs.network.NetworkModule;
import io.aayush.relabs.network.XDAInterface;
import io.aayush.relabs.ui.LoadViewModel;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginScreenViewModel extends LoadViewModel<XDAInterface.AccessToken> {
  private final SharedPreferences preferences;
  private String code;

  @Inject
  public LoginScreenViewModel(XDAInterface api, SharedPreferences preferences) {
    this.preferences = preferences;
    call = () -> api.getAccessToken(code);
  }

  // Exchanges the sign-in page's code for an access token; with no code, starts over.
  public void login(String code) {
    this.code = code;
    data = null;
    error = null;
    if (code != null) {
      load();
    }
  }

  @Override
  public void onResponse(Call<XDAInterface.AccessToken> call, Response<XDAInterface.AccessToken> response) {
    if (response.isSuccessful()) {
      // Saved before super.onResponse notifies MainActivity, so More already loads with the token.
      preferences.edit().putString(NetworkModule.TOKEN, response.body().accessToken).apply();
    }
    super.onResponse(call, response);
  }
}
