/*
 * Wires the app's object graph with Dagger: the two network modules plus a binds module and a key
 * module for each of the eight screens, so viewModels() holds a Provider for every screen's
 * ViewModel. ReLabsApplication builds it once through Factory and passes in the app's
 * SharedPreferences. Its create() checks a class name against viewModelKeys() before fetching that
 * name's Provider from viewModels(). NetworkModule's token interceptor and LoginScreenViewModel
 * both read and write that same SharedPreferences.
 */
package io.aayush.relabs;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import dagger.BindsInstance;
import dagger.Component;

import io.aayush.relabs.network.NetworkModule;
import io.aayush.relabs.network.RetrofitModule;
import io.aayush.relabs.ui.screens.alerts.AlertsViewModel_HiltModules;
import io.aayush.relabs.ui.screens.login.LoginScreenViewModel_HiltModules;
import io.aayush.relabs.ui.screens.more.MoreViewModel_HiltModules;
import io.aayush.relabs.ui.screens.news.NewsViewModel_HiltModules;
import io.aayush.relabs.ui.screens.node.NodeViewModel_HiltModules;
import io.aayush.relabs.ui.screens.nodepreview.NodePreviewViewModel_HiltModules;
import io.aayush.relabs.ui.screens.thread.ThreadViewModel_HiltModules;
import io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewViewModel_HiltModules;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
    RetrofitModule.class,
    NetworkModule.class,
    AlertsViewModel_HiltModules.BindsModule.class,
    AlertsViewModel_HiltModules.KeyModule.class,
    LoginScreenViewModel_HiltModules.BindsModule.class,
    LoginScreenViewModel_HiltModules.KeyModule.class,
    MoreViewModel_HiltModules.BindsModule.class,
    MoreViewModel_HiltModules.KeyModule.class,
    NewsViewModel_HiltModules.BindsModule.class,
    NewsViewModel_HiltModules.KeyModule.class,
    NodeViewModel_HiltModules.BindsModule.class,
    NodeViewModel_HiltModules.KeyModule.class,
    NodePreviewViewModel_HiltModules.BindsModule.class,
    NodePreviewViewModel_HiltModules.KeyModule.class,
    ThreadViewModel_HiltModules.BindsModule.class,
    ThreadViewModel_HiltModules.KeyModule.class,
    ThreadPreviewViewModel_HiltModules.BindsModule.class,
    ThreadPreviewViewModel_HiltModules.KeyModule.class,
})
public interface AppComponent {
  Map<String, Provider<ViewModel>> viewModels();

  // The only class names whose ViewModels are handed out.
  Set<String> viewModelKeys();

  @Component.Factory
  interface Factory {
    AppComponent create(@BindsInstance SharedPreferences preferences);
  }
}
