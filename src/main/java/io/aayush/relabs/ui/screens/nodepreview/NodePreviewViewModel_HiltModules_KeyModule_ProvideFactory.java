/*
 * Serves NodePreviewViewModel's key string through Dagger's Factory interface, where get and the
 * static provide both return KeyModule's value after a non-null check.
 */
package io.aayush.relabs.ui.screens.nodepreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NodePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance held in a nested holder class, which Java initializes only on
   * first access; the factory keeps no state, so sharing it is enough.
   */
  public static NodePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NodePreviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NodePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NodePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
