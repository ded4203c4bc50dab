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

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's host here: runs MainActivity under Robolectric against the forum's stand-in, reads
 * its screens, taps as a user would, and plays the browser.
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

  /**
   * Waits until nothing loads, then returns the shown text, a line a view.
   */
  protected String screen() throws Exception {
    View root = controller.get().getWindow().getDecorView();
    for (int i = 0; i < 1000 && find(root, null) != null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    StringBuilder text = new StringBuilder();
    collect(root, text);
    return text.toString();
  }

  /**
   * Taps the view whose text begins with label ("back" presses back). A page that this opens,
   * the browser requests without following redirects, and hands a redirect into the app back.
   */
  protected String tap(String label) throws Exception {
    screen();
    if (label.equals("back")) {
      controller.get().onBackPressed();
    } else {
      find(controller.get().getWindow().getDecorView(), label).performClick();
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

  /**
   * The first shown view that can be tapped and whose text begins with label; with no label,
   * the first progress bar.
   */
  private static View find(View view, String label) {
    if (view.isShown() && (label == null ? view instanceof ProgressBar : view.isClickable()
        && view instanceof TextView && ((TextView) view).getText().toString().startsWith(label))) {
      return view;
    }
    View found = null;
    for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      found = find(((ViewGroup) view).getChildAt(i), label);
    }
    return found;
  }

  private static void collect(View view, StringBuilder text) {
    if (view instanceof TextView && view.isShown()) {
      text.append(((TextView) view).getText()).append('\n');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), text);
    }
  }
}
