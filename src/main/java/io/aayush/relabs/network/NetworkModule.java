package io.aayush.relabs.network;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// Provides the OkHttpClient, which sends the saved access token with every request.
@Module
public final class NetworkModule {
  // The SharedPreferences key of the access token.
  public static final String TOKEN = "access_token";

  private NetworkModule() {
  }

  @Provides
  @Singleton
  public static OkHttpClient provideOkHttpClient(SharedPreferences preferences) {
    return new OkHttpClient.Builder().addInterceptor(chain -> {
      String token = preferences.getString(TOKEN, null);
      Request request = chain.request();
      return chain.proceed(token == null ? request
          : request.newBuilder().header("Authorization", "Bearer " + token).build());
    }).build();
  }
}
