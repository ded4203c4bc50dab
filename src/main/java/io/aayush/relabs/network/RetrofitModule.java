/*
 * Builds the one XDAInterface over the injected OkHttpClient, so every call carries the saved
 * token. Callbacks are posted to the main looper, which lets LoadViewModel set its fields and
 * redraw views directly. Gson maps snake_case JSON names onto camelCase fields, e.g. node_id onto
 * nodeId.
 */
package io.aayush.relabs.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class RetrofitModule {
  public static final RetrofitModule INSTANCE = new RetrofitModule();

  // The system property that points the app at another server than the forum's.
  public static final String BASE_URL = "relabs.api";

  private RetrofitModule() {
  }

  public static String baseUrl() {
    // Read on each call. The default ends in a slash, which relative paths such as "news" need in
    // order to resolve under /api/.
    return System.getProperty(BASE_URL, "https://xdaforums.com/api/");
  }

  @Provides
  @Singleton
  public static XDAInterface provideXDAInterface(OkHttpClient okHttpClient) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    return new Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(okHttpClient)
        .callbackExecutor(mainThread::post)
        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()))
        .build()
        .create(XDAInterface.class);
  }
}
