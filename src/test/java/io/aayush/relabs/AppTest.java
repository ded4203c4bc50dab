/*
 * Robolectric tests that run MainActivity against a ForumServer on a free local port. Before each
 * launch they point RetrofitModule.baseUrl() at it through the relabs.api property. Helpers wait
 * for spinners to clear, read the visible TextViews top to bottom as lines, and tap the first
 * clickable view with a given label. tap() also fetches URLs the app opens on ForumServer and
 * feeds the sign-in redirect back as a new intent, which runs sign-in end to end. start() prints
 * the screens of a scripted run.
 */
package io.aayush.relabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static java.util.stream.Collectors.joining;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import forum.ForumServer;

import io.aayush.relabs.network.RetrofitModule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The app's host here, and its tests: runs MainActivity under Robolectric against the stand-in,
// reads its screens, taps as a user would, and plays the browser.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private ForumServer server;
  private ActivityController<MainActivity> controller;
  /**
   * The last URL the app asked to view.
   */
  private String browsed;
  /**
   * The Location the sign-in page answered with, kept so a test can replay the same redirect.
   */
  private String redirect;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the OS pick a free port; url() and port() report the one chosen.
    server = new ForumServer(0);
    // Must precede launch(), because XDAInterface reads baseUrl() when it is first built.
    System.setProperty(RetrofitModule.BASE_URL, server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private String launch() throws Exception {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    return screen();
  }

  // The shown views, in order.
  private static List<View> views(View view, List<View> views) {
    // isShown() leaves out views that are hidden or inside hidden parents, so only what a user
    // would see is read.
    if (view.isShown()) {
      views.add(view);
    }
    for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
      views(group.getChildAt(i), views);
    }
    return views;
  }

  private List<View> views() {
    return views(controller.get().getWindow().getDecorView(), new ArrayList<>());
  }

  // Waits until nothing loads, then returns the shown text, a line a view.
  private String screen() throws Exception {
    // Polls up to 1000 times, 10 ms apart (about 10 s), running pending main-looper tasks each
    // time, since responses are posted there. After that it reads the screen as it is, spinner
    // included.
    for (int i = 0; i < 1000 && views().stream().anyMatch(ProgressBar.class::isInstance); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // Buttons are TextViews, so their labels appear as lines too; other views add nothing.
    return views().stream().map(view -> view instanceof TextView shown ? shown.getText() + "\n" : "").collect(joining());
  }

  // Taps the first view whose text begins with label, or back. The browser gets a page that this
  // opens without following redirects, and hands a redirect into the app back.
  private String tap(String label) throws Exception {
    // "back" is reserved, so a view labelled back cannot be tapped.
    if (label.equals("back")) {
      controller.get().onBackPressed();
    } else {
      // orElseThrow fails the test when no such view is shown.
      views().stream().filter(view -> view.isClickable() && view instanceof TextView shown
          && shown.getText().toString().startsWith(label)).findFirst().orElseThrow().performClick();
    }
    // getNextStartedActivity consumes the intent it returns, so each browse is handled once.
    Intent intent = shadowOf(controller.get()).getNextStartedActivity();
    if (intent != null) {
      browsed = intent.getDataString();
      System.out.println("[the browser opens " + browsed + "]");
      HttpURLConnection page = (HttpURLConnection) new URL(browsed).openConnection();
      // Redirects are not followed, so the 302's Location header can be read.
      page.setInstanceFollowRedirects(false);
      // Other links, such as the news ones, are never contacted: openConnection alone sends
      // nothing, and only getHeaderField connects.
      redirect = browsed.startsWith(server.url()) ? page.getHeaderField("Location") : null;
      if (redirect != null) {
        // Delivers the redirect to MainActivity.onNewIntent, which signs in with its code.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
      }
    }
    return screen();
  }

  // The start command (-Dtest=AppTest#start): prints each screen, tapping the labels in -Dtaps in turn.
  @Test
  public void start() throws Exception {
    System.out.println(launch());
    // For example, -Dtaps=Forums,Off-topic prints the start screen and then the screen after each
    // tap. Empty entries are skipped, so an unset property taps nothing.
    for (String label : System.getProperty("taps", "").split(",")) {
      if (!label.isEmpty()) {
        System.out.println("> tap " + label);
        System.out.println(tap(label));
      }
    }
  }

  @Test
  public void factoryHandsOutTheRegisteredViewModelsAlone() throws Exception {
    launch();
    for (String name : ("news.News nodepreview.NodePreview node.Node thread.Thread login.LoginScreen more.More"
        + " threadpreview.ThreadPreview alerts.Alerts").split(" ")) {
      Class<? extends ViewModel> type =
          Class.forName("io.aayush.relabs.ui.screens." + name + "ViewModel").asSubclass(ViewModel.class);
      // Each key is new for its class, so the factory builds it and exactly that class must come
      // back.
      assertEquals(type, controller.get().viewModel(type, "").getClass());
    }
    // ViewModel itself is not in viewModelKeys(), so ReLabsApplication.create refuses it.
    assertThrows(IllegalArgumentException.class, () -> controller.get().viewModel(ViewModel.class, ""));
  }

  @Test
  public void newsListsArticlesAndOpensOneInTheBrowser() throws Exception {
    assertTrue(launch().startsWith("News\nAndroid 16 reaches more phones\nPosted by Mia Chen\nA custom ROM"));
    tap("A custom ROM");
    // The article link goes to the browser and is not fetched, because it is not on ForumServer.
    assertEquals("https://news.example/rom", browsed);
  }

  @Test
  public void unreachableServerShowsErrorAndRetryLoads() throws Exception {
    // With the server stopped the connection fails, so error is the exception message, which
    // includes the port.
    server.stop();
    assertTrue(launch().startsWith("News\nCould not load: Failed to connect to /127.0.0.1:" + server.port() + "\nRetry"));
    // Restarting on the same port lets Retry reach it through the same singleton client.
    server = new ForumServer(server.port());
    assertTrue(tap("Retry").contains("A custom ROM"));
  }

  @Test
  public void forumsOpenToTheirThreads() throws Exception {
    launch();
    assertTrue(tap("Forums").startsWith("Forums\nAndroid Development\nPixel 9 Pro\nOff-topic\n"));
    // The second line comes from ThreadInfo.toString, with ForumServer's reply_count of 15 posts
    // minus one.
    assertTrue(tap("Android Development").startsWith("Forum\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\nKernel"));
    tap("back");
    // Off-topic has no threads, so rows() shows the empty notice.
    assertTrue(tap("Off-topic").startsWith("Forum\nNothing here yet\n"));
  }

  @Test
  public void threadPagesStopAtTheirBoundsAndBackShowsTheForum() throws Exception {
    launch();
    tap("Forums");
    String forum = tap("Android Development");
    // Page 1 holds posts 1 to 10 of 15, so only Next shows; page 2 holds 11 to 15, so only
    // Previous shows. The tab row follows the page buttons.
    assertTrue(tap("Building AOSP").matches("Thread\nbuildbot\nPost 1 of (?s).*Post 10 of [^\n]*\nNext\nNews.*"));
    assertTrue(tap("Next").matches("Thread\nkernel_kid\nPost 11 of (?s).*Post 15 of [^\n]*\nPrevious\nNews.*"));
    assertTrue(tap("Previous").startsWith("Thread\nbuildbot\nPost 1 of"));
    // Paging replaced the thread screen in place, so one back returns to the identical forum
    // screen.
    assertEquals(forum, tap("back"));
  }

  private String signIn() throws Exception {
    launch();
    tap("More");
    assertTrue(tap("Login").startsWith("Login\nSign in to see"));
    // Opens the authorize URL; tap() then hands its code back to the app, which signs in and lands
    // on More.
    return tap("Continue with XDA");
  }

  @Test
  public void signInLandsOnMoreWithTheUser() throws Exception {
    assertTrue(signIn().startsWith("More\nforum_tester\nWatched\n"));
  }

  @Test
  public void usedCodeIsRefused() throws Exception {
    signIn();
    // Replays the same redirect; ForumServer dropped that code on its first use, so the exchange
    // gets 400.
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
    assertTrue(screen().startsWith("Login\nCould not load: HTTP 400 Bad Request\nRetry\n"));
  }

  @Test
  public void signedOutIsAGuestAndRefused() throws Exception {
    launch();
    // Before sign-in, me answers 401, which MoreViewModel shows as Guest; alerts has no such case,
    // so its 401 is an error.
    assertTrue(tap("More").startsWith("More\nGuest\nLogin\nWatched\n"));
    assertTrue(tap("Alerts").startsWith("Alerts\nCould not load: HTTP 401 Unauthorized\nRetry\n"));
  }

  @Test
  public void alertsTellUnreadFromRead() throws Exception {
    signIn();
    // The two unread alerts carry the dot and the read one does not.
    assertTrue(tap("Alerts").startsWith("Alerts\n● kernel_kid replied to your thread\n● pixel_fan quoted your post\nWelcome"));
  }

  @Test
  public void watchedThreadsOpen() throws Exception {
    signIn();
    assertTrue(tap("Watched").startsWith("Watched threads\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\nBattery"));
    // Watched threads open through the same thread() path, starting at page 1.
    assertTrue(tap("Battery drain").startsWith("Thread\npixel_fan\nPost 1 of Battery drain after update\n"));
  }
}
