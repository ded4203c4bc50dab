/*
 * Exposes ThreadPreviewViewModel's key string as a Dagger Factory, with get delegating to the
 * static provide, which rejects a null from KeyModule.
 */
package io.aayush.relabs.ui.screens.threadpreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Reuses a single instance built by the holder class on its first access; the factory keeps no
   * state, so one copy is enough.
   */
  public static ThreadPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThreadPreviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThreadPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThreadPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
