package io.aayush.relabs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import forum.ForumServer;

import io.aayush.relabs.network.RetrofitModule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's host here: runs MainActivity under Robolectric against the forum's stand-in, reads its
 * screens, taps as a user would, and plays the browser.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
  protected ForumServer server;
  protected ActivityController<MainActivity> controller;
  protected String browsed;
  protected String redirect;

  @Before
  public void startServer() throws Exception {
    server = new ForumServer(0);
    System.setProperty(RetrofitModule.BASE_URL, server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  protected String launch() throws Exception {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    return screen();
  }

  // The shown views, in order.
  private static List<View> views(View view, List<View> views) {
    if (view.isShown()) {
      views.add(view);
    }
    for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
      views(group.getChildAt(i), views);
    }
    return views;
  }

  // Waits until nothing loads, then returns the shown text, a line a view.
  protected String screen() throws Exception {
    View root = controller.get().getWindow().getDecorView();
    for (int i = 0; i < 1000 && views(root, new ArrayList<>()).stream().anyMatch(ProgressBar.class::isInstance); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    StringBuilder text = new StringBuilder();
    for (View view : views(root, new ArrayList<>())) {
      text.append(view instanceof TextView shown ? shown.getText() + "\n" : "");
    }
    return text.toString();
  }

  /**
   * Taps the first view whose text begins with label ("back" presses back). A page that this opens,
   * the browser requests without following redirects, and hands a redirect into the app back.
   */
  protected String tap(String label) throws Exception {
    if (label.equals("back")) {
      controller.get().onBackPressed();
    }
    for (View view : views(controller.get().getWindow().getDecorView(), new ArrayList<>())) {
      if (view.isClickable() && view instanceof TextView shown && shown.getText().toString().startsWith(label)) {
        view.performClick();
        break;
      }
    }
    Intent intent = shadowOf(controller.get()).getNextStartedActivity();
    if (intent != null) {
      browsed = intent.getDataString();
      System.out.println("[the browser opens " + browsed + "]");
      HttpURLConnection page = (HttpURLConnection) new URL(browsed).openConnection();
      page.setInstanceFollowRedirects(false);
      redirect = browsed.startsWith(server.url()) ? page.getHeaderField("Location") : null;
      if (redirect != null) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
      }
    }
    return screen();
  }
}
