/*
 * Creates the Dagger component once at app start with the private "relabs" preferences, and acts
 * as the ViewModelProvider.Factory that MainActivity uses. create() builds a ViewModel only when
 * its class name is in viewModelKeys(); any other class throws IllegalArgumentException.
 */
package io.aayush.relabs;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

// Builds the Dagger component, and is the factory of the app's ViewModels.
public class ReLabsApplication extends Application implements ViewModelProvider.Factory {
  private AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    component = DaggerAppComponent.factory().create(getSharedPreferences("relabs", MODE_PRIVATE));
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    String name = modelClass.getName();
    if (!component.viewModelKeys().contains(name)) {
      throw new IllegalArgumentException("Not a ViewModel of this app: " + name);
    }
    return modelClass.cast(component.viewModels().get(name).get());
  }
}
