/*
 * Builds the whole UI in code: a title, a scrolling content column and a row of four tab buttons,
 * and shows one screen at a time from a back stack. Each screen pairs a title resource, a
 * LoadViewModel and a show callback. render() draws the top screen: a spinner while its ViewModel
 * loads, the error with Retry when it failed, or else show, which adds rows and buttons.
 * ViewModels come from a ViewModelStore through ReLabsApplication's factory, keyed by class and id
 * so each forum or thread keeps its own. Every change a ViewModel reports calls render() again
 * through observe().
 */
package io.aayush.relabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import io.aayush.relabs.network.RetrofitModule;
import io.aayush.relabs.ui.LoadViewModel;
import io.aayush.relabs.ui.screens.alerts.AlertsViewModel;
import io.aayush.relabs.ui.screens.login.LoginScreenViewModel;
import io.aayush.relabs.ui.screens.more.MoreViewModel;
import io.aayush.relabs.ui.screens.news.NewsViewModel;
import io.aayush.relabs.ui.screens.node.NodeViewModel;
import io.aayush.relabs.ui.screens.nodepreview.NodePreviewViewModel;
import io.aayush.relabs.ui.screens.thread.ThreadViewModel;
import io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewViewModel;

import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

// Each screen, with its title and content over the four tabs, and a back stack of screens.
public class MainActivity extends Activity {
  /**
   * Holds every ViewModel the activity asked for until onDestroy clears it.
   */
  private final ViewModelStore store = new ViewModelStore();
  /**
   * The screen on display is at the head, where push, peek and pop work; tab() empties it and back
   * pops it.
   */
  private final ArrayDeque<Screen> stack = new ArrayDeque<>();
  /**
   * The column that text() and button() add to; during the first part of onCreate it is the tab
   * row instead.
   */
  private LinearLayout content;
  private TextView title;

  /**
   * show only adds views; render() calls it after clearing content, and only once viewModel is
   * neither loading nor failed.
   */
  private record Screen(int title, LoadViewModel<?> viewModel, Runnable show) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout tabs = new LinearLayout(this);
    content = tabs; // where button() puts the tabs
    button(getString(R.string.news), () -> tab(this::news));
    button(getString(R.string.forum_preview), () -> tab(this::forums));
    button(getString(R.string.alerts), () -> tab(this::alerts));
    button(getString(R.string.more), () -> tab(this::more));
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    title = new TextView(this);
    title.setTextSize(22);
    root.addView(title);
    // Reassigned so that every later text() and button() call fills the scrolling column rather
    // than the tab row.
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(content);
    // Width -1 is MATCH_PARENT; height 0 with weight 1 lets the scroll area take all the height
    // left between the title and the tabs.
    root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
    root.addView(tabs);
    setContentView(root);
    tab(this::news);
  }

  /**
   * Clearing first gives each tab a fresh history; the screen method's own load() then finds no
   * screen to render, and its open() draws it.
   */
  private void tab(Runnable screen) {
    stack.clear();
    screen.run();
  }

  public <T extends ViewModel> T viewModel(Class<T> type, Object id) {
    // The key joins class name and id: NodeViewModel with id 3 gets
    // "io.aayush.relabs.ui.screens.node.NodeViewModel3", so each forum keeps its own instance
    // while screens passing "" share one. The cast means the application object must be
    // ReLabsApplication.
    return new ViewModelProvider(store, (ViewModelProvider.Factory) getApplication()).get(type.getName() + id, type);
  }

  // Shows a screen, in place of the top one if that has the same ViewModel; show() once it has loaded.
  private void open(int title, LoadViewModel<?> viewModel, Runnable show) {
    // Replacing rather than pushing stops a screen opened again on the same ViewModel from
    // stacking twice, e.g. the Login screen when its code arrives.
    if (!stack.isEmpty() && stack.peek().viewModel() == viewModel) {
      stack.pop();
    }
    stack.push(new Screen(title, viewModel, show));
    render();
  }

  private void render() {
    Screen screen = stack.peek();
    if (screen == null) {
      return; // between a tab's screens
    }
    LoadViewModel<?> viewModel = screen.viewModel();
    // Re-registering on each render points this ViewModel's single observer at render(), so any
    // later change to it redraws whatever screen is then on top.
    viewModel.observe(this::render);
    title.setText(screen.title());
    // Each render rebuilds the content from nothing.
    content.removeAllViews();
    if (viewModel.loading) {
      content.addView(new ProgressBar(this));
      if (viewModel instanceof LoginScreenViewModel) {
        text(getString(R.string.logging_in));
      }
    } else if (viewModel.error != null) {
      // error holds the HTTP status line or the exception message, e.g. "HTTP 401 Unauthorized".
      text(getString(R.string.error_retrofit, viewModel.error));
      // Retry reruns the same call; load() redraws the spinner through the observer.
      button(getString(R.string.retry), viewModel::load);
    } else {
      screen.show().run();
    }
  }

  private TextView text(CharSequence text) {
    TextView view = new TextView(this);
    view.setText(text);
    content.addView(view);
    return view;
  }

  private void button(CharSequence label, Runnable click) {
    Button button = new Button(this);
    button.setText(label);
    button.setOnClickListener(v -> click.run());
    content.addView(button);
  }

  // A screen listing viewModel's items, each opened when tapped if open is given.
  private <T> void list(int title, LoadViewModel<List<T>> viewModel, Function<T, CharSequence> text, Consumer<T> open) {
    // Loading before open() means the pushed screen starts with loading set and shows a spinner,
    // not show() over old data. Callbacks are posted to the main looper, so the response cannot
    // land before open() runs.
    viewModel.load();
    // The lambda reads viewModel.data when render runs it, after the load has finished, not now.
    open(title, viewModel, () -> rows(viewModel.data, text, open));
  }

  private <T> void rows(List<T> items, Function<T, CharSequence> text, Consumer<T> open) {
    // With an empty list only the notice is shown, because the loop then adds nothing.
    if (items.isEmpty()) {
      text(getString(R.string.error_empty));
    }
    for (T item : items) {
      TextView row = text(text.apply(item));
      if (open != null) {
        // Posts and alerts pass a null open, so their rows get no click listener.
        row.setOnClickListener(v -> open.accept(item));
      }
    }
  }

  private void browse(String url) {
    // Hands the URL to whatever app handles ACTION_VIEW, the browser for web links.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  private void news() {
    list(R.string.news, viewModel(NewsViewModel.class, ""),
        article -> article.title + "\n" + getString(R.string.posted_by, article.author), article -> browse(article.link));
  }

  private void forums() {
    list(R.string.forum_preview, viewModel(NodePreviewViewModel.class, ""), node -> node.title, node -> forum(node.nodeId));
  }

  private void forum(int nodeId) {
    NodeViewModel forum = viewModel(NodeViewModel.class, nodeId);
    // Set before list() calls load(), because NodeViewModel's call reads nodeId only then.
    forum.nodeId = nodeId;
    list(R.string.node, forum, Object::toString, thread -> thread(thread.threadId));
  }

  private void thread(int threadId) {
    ThreadViewModel thread = viewModel(ThreadViewModel.class, threadId);
    thread.threadId = threadId;
    // Opening a thread always starts at page 1, even when the cached ViewModel was left on a later
    // page.
    thread.loadPage(1);
    open(R.string.thread, thread, () -> {
      rows(thread.data.posts, post -> post.username + "\n" + post.message, null);
      // page is captured when drawn, so Previous and Next step from the page on screen. With page
      // 2 and lastPage 2, only Previous (to 1) appears. Paging only reloads, so render redraws
      // this same stack entry and back still returns to the forum.
      int page = thread.page;
      if (page > 1) {
        button("Previous", () -> thread.loadPage(page - 1));
      }
      if (page < thread.data.lastPage) {
        button("Next", () -> thread.loadPage(page + 1));
      }
    });
  }

  private void login(String code) {
    LoginScreenViewModel login = viewModel(LoginScreenViewModel.class, "");
    // login(null) only resets the ViewModel to the sign-in prompt; a code starts the token
    // exchange.
    login.login(code);
    open(R.string.login, login, () -> {
      // Once a token arrives, tab() drops the login screen and reloads More, which now asks for
      // the signed-in user.
      if (login.data != null) {
        tab(this::more);
        return;
      }
      text(getString(R.string.login_info));
      // The manifest sends relabs://login back here.
      button(getString(R.string.continue_with_xda), () -> browse(
          RetrofitModule.baseUrl() + "oauth/authorize?redirect_uri=" + Uri.encode("relabs://login")));
    });
  }

  private void more() {
    MoreViewModel more = viewModel(MoreViewModel.class, "");
    // Reloads on every visit, so the username appears as soon as a token is saved.
    more.load();
    open(R.string.more, more, () -> {
      // A guest gets null data, not an error, because MoreViewModel turns a 401 into a successful
      // empty response.
      if (more.data != null) {
        text(more.data.username);
      } else {
        text(getString(R.string.guest));
        button(getString(R.string.login), () -> login(null));
      }
      button(getString(R.string.watched), this::watched);
    });
  }

  private void watched() {
    list(R.string.thread_preview, viewModel(ThreadPreviewViewModel.class, ""), Object::toString, thread -> thread(thread.threadId));
  }

  private void alerts() {
    // An unread alert has a dot.
    list(R.string.alerts, viewModel(AlertsViewModel.class, ""), alert -> alert.read ? alert.text : "● " + alert.text, null);
  }

  // The sign-in page's redirect, with the code to sign in with.
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A URI without a code query gives login(null), which shows the prompt again instead of
    // sending anything.
    if (intent.getData() != null) {
      login(intent.getData().getQueryParameter("code"));
    }
  }

  @Override
  public void onBackPressed() {
    // Back pops screens down to the tab's first one; from there the default behaviour finishes the
    // activity.
    if (stack.size() > 1) {
      stack.pop();
      // render() reattaches the revealed ViewModel's observer and redraws from its cached data
      // without reloading.
      render();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing the store calls onCleared() on each ViewModel it held.
    store.clear();
  }
}
