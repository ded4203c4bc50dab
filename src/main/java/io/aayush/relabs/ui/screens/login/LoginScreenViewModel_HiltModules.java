/*
 * Registers LoginScreenViewModel with Hilt. BindsModule binds the injected LoginScreenViewModel
 * into the ViewModel map under its fully qualified class name, while KeyModule adds the identical
 * name to a string set so the two contributions line up by key.
 */
package io.aayush.relabs.ui.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginScreenViewModel_HiltModules {
    private LoginScreenViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The map key matches, character for character, the string returned by KeyModule.provide
         * below.
         */
        @StringKey("io.aayush.relabs.ui.screens.login.LoginScreenViewModel")
        @IntoMap
        @Binds
        public abstract ViewModel binds(LoginScreenViewModel loginScreenViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoSet
        @Provides
        public static String provide() {
            return "io.aayush.relabs.ui.screens.login.LoginScreenViewModel";
        }
    }
}
