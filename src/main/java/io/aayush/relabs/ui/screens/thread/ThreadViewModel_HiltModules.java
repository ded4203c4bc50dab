/*
 * Registers ThreadViewModel with Dagger: BindsModule adds the injected instance to a ViewModel map
 * keyed by its class name, while KeyModule contributes that name to a string set.
 */
package io.aayush.relabs.ui.screens.thread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThreadViewModel_HiltModules {
  private ThreadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.aayush.relabs.ui.screens.thread.ThreadViewModel")
    public abstract ViewModel binds(ThreadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.aayush.relabs.ui.screens.thread.ThreadViewModel";
    }
  }
}
