/*
 * Hands Dagger the AlertsViewModel key string. create() always returns the one instance kept in
 * InstanceHolder, and both get() and the static provide() return KeyModule.provide()'s value after
 * a non-null check.
 */
package io.aayush.relabs.ui.screens.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static AlertsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AlertsViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder class defers building the shared instance until create() first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final AlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
