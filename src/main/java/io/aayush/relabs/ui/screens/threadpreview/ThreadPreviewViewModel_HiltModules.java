/*
 * Registers ThreadPreviewViewModel with Dagger by its fully qualified class name: BindsModule
 * contributes the instance to a string-keyed ViewModel map, and KeyModule contributes the name
 * itself to a string set.
 */
package io.aayush.relabs.ui.screens.threadpreview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThreadPreviewViewModel_HiltModules {
  private ThreadPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewViewModel")
    public abstract ViewModel binds(ThreadPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewViewModel";
    }
  }
}
