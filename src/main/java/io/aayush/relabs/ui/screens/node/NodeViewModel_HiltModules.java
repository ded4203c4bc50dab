/*
 * Registers NodeViewModel with Hilt. BindsModule places the injected NodeViewModel in a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that identical name to a string
 * set.
 */
package io.aayush.relabs.ui.screens.node;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NodeViewModel_HiltModules {
    private NodeViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The key is the same literal KeyModule.provide returns, so both contributions name one
         * class.
         */
        @StringKey("io.aayush.relabs.ui.screens.node.NodeViewModel")
        @IntoMap
        @Binds
        public abstract ViewModel binds(NodeViewModel nodeViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoSet
        @Provides
        public static String provide() {
            return "io.aayush.relabs.ui.screens.node.NodeViewModel";
        }
    }
}
