package io.aayush.relabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import io.aayush.relabs.ui.screens.alerts.AlertsViewModel;
import io.aayush.relabs.ui.screens.login.LoginScreenViewModel;
import io.aayush.relabs.ui.screens.more.MoreViewModel;
import io.aayush.relabs.ui.screens.news.NewsViewModel;
import io.aayush.relabs.ui.screens.node.NodeViewModel;
import io.aayush.relabs.ui.screens.nodepreview.NodePreviewViewModel;
import io.aayush.relabs.ui.screens.thread.ThreadViewModel;
import io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewViewModel;

import java.util.List;

import org.junit.Test;

/**
 * The start, and the News job.
 */
public class AppTest extends AppHost {
    public static class Unregistered extends ViewModel {
    }

    @Test
    public void factoryHandsOutTheRegisteredViewModelsAlone() throws Exception {
        launch();
        MainActivity activity = controller.get();
        for (Class<? extends ViewModel> type : List.of(NewsViewModel.class, NodePreviewViewModel.class,
                NodeViewModel.class, ThreadViewModel.class, LoginScreenViewModel.class, MoreViewModel.class,
                ThreadPreviewViewModel.class, AlertsViewModel.class)) {
            assertEquals(type, activity.viewModel(type, "").getClass());
        }
        assertThrows(IllegalArgumentException.class, () -> activity.viewModel(Unregistered.class, ""));
    }

    @Test
    public void newsListsArticlesAndOpensOneInTheBrowser() throws Exception {
        String news = launch();
        assertTrue(news, news.startsWith("News\nAndroid 16 reaches more phones\nPosted by Mia Chen\n"));
        tap("A custom ROM");
        assertEquals("https://news.example/pixel-9-rom", browsed);
    }

    @Test
    public void unreachableServerShowsErrorAndRetryLoads() throws Exception {
        int port = server.port();
        server.stop();
        String error = launch();
        assertTrue(error, error.startsWith("News\nCould not load: Failed to connect") && error.contains("Retry"));
        server = new forum.ForumServer(port);
        assertTrue(tap("Retry").contains("Root without a PC"));
    }
}
