package io.aayush.relabs.ui.screens.thread;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;

public final class ThreadScreen {
    private ThreadScreen() {
    }

    public static void open(MainActivity activity, int threadId) {
        ThreadViewModel viewModel = activity.viewModel(ThreadViewModel.class, threadId);
        viewModel.threadId = threadId;
        viewModel.loadPage(1);
        activity.open(R.string.thread, viewModel, () -> {
            activity.list(viewModel.data.posts, post -> post.username + "\n" + post.message, null);
            int page = viewModel.page;
            if (page > 1) {
                activity.button("Previous", R.drawable.ic_previous, () -> viewModel.loadPage(page - 1));
            }
            if (page < viewModel.data.lastPage) {
                activity.button("Next", R.drawable.ic_next, () -> viewModel.loadPage(page + 1));
            }
        });
    }
}
