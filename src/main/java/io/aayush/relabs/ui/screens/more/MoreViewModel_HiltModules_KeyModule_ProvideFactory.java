/*
 * Provides the MoreViewModel key string to Dagger. create() returns the single instance held by
 * InstanceHolder, and get() and the static provide() both yield KeyModule.provide()'s value once
 * it passes a non-null check.
 */
package io.aayush.relabs.ui.screens.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static MoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(MoreViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * Lazy holder: the shared instance is built only when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final MoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
