/*
 * Registers NodePreviewViewModel with Dagger under its fully qualified class name: BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set
 * of strings.
 */
package io.aayush.relabs.ui.screens.nodepreview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NodePreviewViewModel_HiltModules {
  private NodePreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.aayush.relabs.ui.screens.nodepreview.NodePreviewViewModel")
    public abstract ViewModel binds(NodePreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.aayush.relabs.ui.screens.nodepreview.NodePreviewViewModel";
    }
  }
}
