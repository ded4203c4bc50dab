/*
 * Registers AlertsViewModel with Hilt in two halves. BindsModule puts the injected AlertsViewModel
 * into a map of ViewModels keyed by its fully qualified class name, and KeyModule contributes that
 * same name to a set of strings.
 */
package io.aayush.relabs.ui.screens.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlertsViewModel_HiltModules {
    private AlertsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * This key is the exact string KeyModule.provide returns, so the map entry and the set
         * entry name the same class.
         */
        @StringKey("io.aayush.relabs.ui.screens.alerts.AlertsViewModel")
        @IntoMap
        @Binds
        public abstract ViewModel binds(AlertsViewModel alertsViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoSet
        @Provides
        public static String provide() {
            return "io.aayush.relabs.ui.screens.alerts.AlertsViewModel";
        }
    }
}
