package io.aayush.relabs.ui.screens.more;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;
import io.aayush.relabs.ui.screens.login.LoginScreen;
import io.aayush.relabs.ui.screens.threadpreview.ThreadPreviewScreen;

public final class MoreScreen {
    private MoreScreen() {
    }

    public static void open(MainActivity activity) {
        MoreViewModel viewModel = activity.viewModel(MoreViewModel.class, "");
        viewModel.load();
        activity.open(R.string.more, viewModel, () -> {
            if (viewModel.data != null) {
                activity.text(viewModel.data.username);
            } else {
                activity.text(activity.getString(R.string.guest));
                activity.button(activity.getString(R.string.login), 0, () -> LoginScreen.open(activity, null));
            }
            activity.button(activity.getString(R.string.watched), 0, () -> ThreadPreviewScreen.open(activity));
        });
    }
}
