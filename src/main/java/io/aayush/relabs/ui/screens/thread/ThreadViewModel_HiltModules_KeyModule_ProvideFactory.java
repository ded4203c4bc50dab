/*
 * Hands ThreadViewModel's key string to Dagger as a Factory, with both get and the static provide
 * checking that KeyModule's result is non-null.
 */
package io.aayush.relabs.ui.screens.thread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call gets the same instance, created lazily when the holder class is first loaded,
   * because the factory has no fields to differ.
   */
  public static ThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThreadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThreadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
