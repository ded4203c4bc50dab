/*
 * Registers MoreViewModel with Hilt. BindsModule enters the injected MoreViewModel into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule puts that same name into a
 * set of strings.
 */
package io.aayush.relabs.ui.screens.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
    private MoreViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Same string as KeyModule.provide returns; the map entry and the set entry refer to one
         * class through it.
         */
        @StringKey("io.aayush.relabs.ui.screens.more.MoreViewModel")
        @IntoMap
        @Binds
        public abstract ViewModel binds(MoreViewModel moreViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoSet
        @Provides
        public static String provide() {
            return "io.aayush.relabs.ui.screens.more.MoreViewModel";
        }
    }
}
