package io.aayush.relabs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

/**
 * Sign-in, More, watched threads and alerts.
 */
public class AccountTest extends AppHost {
    private String signIn() throws Exception {
        launch();
        tap("More");
        assertTrue(tap("Login").startsWith("Login\nSign in with your forum account"));
        return tap("Continue with XDA");
    }

    @Test
    public void signInLandsOnMoreWithTheUser() throws Exception {
        String more = signIn();
        assertTrue(more, more.startsWith("More\nforum_tester\nWatched\n"));
    }

    @Test
    public void signedOutIsAGuestAndRefused() throws Exception {
        launch();
        assertTrue(tap("More").startsWith("More\nGuest\nLogin\nWatched\n"));
        assertTrue(tap("Watched").startsWith("Watched threads\nCould not load: HTTP 401 Unauthorized\nRetry\n"));
        assertTrue(tap("Alerts").startsWith("Alerts\nCould not load: HTTP 401 Unauthorized\nRetry\n"));
    }

    @Test
    public void usedCodeIsRefused() throws Exception {
        signIn();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(handedIn)));
        String login = screen();
        assertTrue(login, login.startsWith("Login\nCould not load: HTTP 400 Bad Request\nRetry\n"));
    }

    @Test
    public void alertsTellUnreadFromRead() throws Exception {
        signIn();
        assertTrue(tap("Alerts").startsWith("Alerts\n● kernel_kid replied to Kernel sources for beginners\n"
                + "● pixel_fan quoted your post\nWelcome to the forums\n"));
    }

    @Test
    public void watchedThreadsOpen() throws Exception {
        signIn();
        assertTrue(tap("Watched").startsWith("Watched threads\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\n"
                + "Battery drain after update\n"));
        assertTrue(tap("Battery drain").startsWith("Thread\npixel_fan\nPost 1 of Battery drain after update\n"));
    }
}
