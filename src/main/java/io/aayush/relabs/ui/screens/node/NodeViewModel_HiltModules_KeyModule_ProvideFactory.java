/*
 * Gives Dagger the NodeViewModel key string. create() always returns the instance held in
 * InstanceHolder, and get() and the static provide() return KeyModule.provide()'s value after a
 * non-null check.
 */
package io.aayush.relabs.ui.screens.node;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static NodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(NodeViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The single instance is built when create() first touches this holder class.
     */
    private static final class InstanceHolder {
        private static final NodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
