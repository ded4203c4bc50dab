package io.aayush.relabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

public class AppTest extends AppHost {
  @Test
  public void factoryHandsOutTheRegisteredViewModelsAlone() throws Exception {
    launch();
    for (String name : ("news.News nodepreview.NodePreview node.Node thread.Thread login.LoginScreen more.More"
        + " threadpreview.ThreadPreview alerts.Alerts").split(" ")) {
      Class<? extends ViewModel> type = Class.forName("io.aayush.relabs.ui.screens." + name + "ViewModel")
          .asSubclass(ViewModel.class);
      assertEquals(type, controller.get().viewModel(type, "").getClass());
    }
    assertThrows(IllegalArgumentException.class, () -> controller.get().viewModel(ViewModel.class, ""));
  }

  @Test
  public void newsListsArticlesAndOpensOneInTheBrowser() throws Exception {
    assertTrue(launch().startsWith("News\nAndroid 16 reaches more phones\nPosted by Mia Chen\nA custom ROM"));
    tap("A custom ROM");
    assertEquals("https://news.example/rom", browsed);
  }

  @Test
  public void unreachableServerShowsErrorAndRetryLoads() throws Exception {
    server.stop();
    assertTrue(launch().startsWith("News\nCould not load: Failed to connect to /127.0.0.1:" + server.port() + "\nRetry"));
    server = new forum.ForumServer(server.port());
    assertTrue(tap("Retry").contains("A custom ROM"));
  }

  @Test
  public void forumsOpenToTheirThreads() throws Exception {
    launch();
    assertTrue(tap("Forums").startsWith("Forums\nAndroid Development\nPixel 9 Pro\nOff-topic\n"));
    assertTrue(tap("Android Development").startsWith("Forum\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\nKernel"));
    tap("back");
    assertTrue(tap("Off-topic").startsWith("Forum\nNothing here yet\n"));
  }

  @Test
  public void threadPagesStopAtTheirBoundsAndBackShowsTheForum() throws Exception {
    launch();
    tap("Forums");
    String forum = tap("Android Development");
    String first = tap("Building AOSP");
    assertTrue(first.startsWith("Thread\nbuildbot\nPost 1 of") && first.contains("Post 10 of Building AOSP on 32 GB of RAM\nNext\n"));
    String last = tap("Next");
    assertTrue(last.startsWith("Thread\nkernel_kid\nPost 11 of") && last.contains("Post 15 of Building AOSP on 32 GB of RAM\nPrevious\nNews"));
    assertTrue(tap("Previous").startsWith("Thread\nbuildbot\nPost 1 of"));
    assertEquals(forum, tap("back"));
  }

  private String signIn() throws Exception {
    launch();
    tap("More");
    assertTrue(tap("Login").startsWith("Login\nSign in to see"));
    return tap("Continue with XDA");
  }

  @Test
  public void signInLandsOnMoreWithTheUser() throws Exception {
    assertTrue(signIn().startsWith("More\nforum_tester\nWatched\n"));
  }

  @Test
  public void usedCodeIsRefused() throws Exception {
    signIn();
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
    assertTrue(screen().startsWith("Login\nCould not load: HTTP 400 Bad Request\nRetry\n"));
  }

  @Test
  public void signedOutIsAGuestAndRefused() throws Exception {
    launch();
    assertTrue(tap("More").startsWith("More\nGuest\nLogin\nWatched\n"));
    assertTrue(tap("Watched").startsWith("Watched threads\nCould not load: HTTP 401 Unauthorized\nRetry\n"));
    assertTrue(tap("Alerts").startsWith("Alerts\nCould not load: HTTP 401 Unauthorized\nRetry\n"));
  }

  @Test
  public void alertsTellUnreadFromRead() throws Exception {
    signIn();
    assertTrue(tap("Alerts").startsWith("Alerts\n● kernel_kid replied to your thread\n● pixel_fan quoted your post\nWelcome"));
  }

  @Test
  public void watchedThreadsOpen() throws Exception {
    signIn();
    assertTrue(tap("Watched").startsWith("Watched threads\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\nBattery"));
    assertTrue(tap("Battery drain").startsWith("Thread\npixel_fan\nPost 1 of Battery drain after update\n"));
  }
}
