/*
 * Exposes the LoginScreenViewModel key string as a Dagger Factory. A single instance lives in
 * InstanceHolder and create() returns it; get() delegates to the static provide(), which
 * null-checks KeyModule.provide()'s result.
 */
package io.aayush.relabs.ui.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LoginScreenViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * INSTANCE is created on the first call to create(), when this nested class is first loaded.
     */
    private static final class InstanceHolder {
        private static final LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
