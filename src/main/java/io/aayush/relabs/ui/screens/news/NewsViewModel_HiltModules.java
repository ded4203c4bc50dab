/*
 * Registers NewsViewModel with Hilt. BindsModule adds the injected NewsViewModel to the ViewModel
 * map under its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package io.aayush.relabs.ui.screens.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
    private NewsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This key equals the string KeyModule.provide returns, tying the map binding to the set
         * entry.
         */
        @StringKey("io.aayush.relabs.ui.screens.news.NewsViewModel")
        @IntoMap
        @Binds
        public abstract ViewModel binds(NewsViewModel newsViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoSet
        @Provides
        public static String provide() {
            return "io.aayush.relabs.ui.screens.news.NewsViewModel";
        }
    }
}
