package io.aayush.relabs.ui;

import androidx.lifecycle.ViewModel;

import java.util.function.Supplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

// A ViewModel that loads one thing from the forum's API, and tells its observer of each change.
public abstract class LoadViewModel<T> extends ViewModel implements Callback<T> {
  // The call that load() makes, set by each ViewModel.
  protected Supplier<Call<T>> call;
  public T data;
  public String error;
  public boolean loading;
  private Runnable observer = () -> {
  };

  public void observe(Runnable observer) {
    this.observer = observer;
  }

  public void load() {
    loading = true;
    error = null;
    observer.run();
    call.get().enqueue(this);
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (response.isSuccessful()) {
      data = response.body();
    }
    done(response.isSuccessful() ? null : new HttpException(response).getMessage());
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    done(String.valueOf(t.getMessage()));
  }

  private void done(String error) {
    this.error = error;
    loading = false;
    observer.run();
  }
}
