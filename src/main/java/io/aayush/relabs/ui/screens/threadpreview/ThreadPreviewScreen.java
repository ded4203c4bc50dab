package io.aayush.relabs.ui.screens.threadpreview;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;
import io.aayush.relabs.ui.screens.thread.ThreadScreen;

public final class ThreadPreviewScreen {
    private ThreadPreviewScreen() {
    }

    public static void open(MainActivity activity) {
        ThreadPreviewViewModel viewModel = activity.viewModel(ThreadPreviewViewModel.class, "");
        viewModel.load();
        activity.open(R.string.thread_preview, viewModel, () -> activity.list(viewModel.data,
                Object::toString, thread -> ThreadScreen.open(activity, thread.threadId)));
    }
}
