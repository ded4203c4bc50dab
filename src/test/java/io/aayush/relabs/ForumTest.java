package io.aayush.relabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Forums, a forum's threads, and a thread's posts page by page.
 */
public class ForumTest extends AppHost {
    @Test
    public void forumsOpenToTheirThreads() throws Exception {
        launch();
        assertTrue(tap("Forums").startsWith("Forums\nAndroid Development\nPixel 9 Pro\nOff-topic\n"));
        String forum = tap("Android Development");
        assertTrue(forum, forum.startsWith("Forum\nBuilding AOSP on 32 GB of RAM\nbuildbot · 14 replies\n"
                + "Kernel sources for beginners\n"));
        tap("back");
        assertTrue(tap("Off-topic").startsWith("Forum\nNothing here yet\n"));
    }

    @Test
    public void threadPagesStopAtTheirBoundsAndBackShowsTheForum() throws Exception {
        launch();
        tap("Forums");
        String forum = tap("Android Development");
        String first = tap("Building AOSP");
        assertTrue(first, first.startsWith("Thread\n") && first.contains("Post 10 of") && !first.contains("Post 11 of"));
        assertTrue(first.contains("Next") && !first.contains("Previous"));
        String last = tap("Next");
        assertTrue(last, last.contains("Post 11 of") && last.contains("Post 15 of") && !last.contains("Post 10 of"));
        assertTrue(last.contains("Previous") && !last.contains("Next"));
        assertTrue(tap("Previous").contains("Post 1 of"));
        assertEquals(forum, tap("back"));
    }
}
