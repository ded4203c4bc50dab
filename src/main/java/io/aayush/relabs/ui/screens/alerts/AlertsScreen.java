package io.aayush.relabs.ui.screens.alerts;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;

public final class AlertsScreen {
    private AlertsScreen() {
    }

    /**
     * Lists the alerts, an unread one marked with a dot.
     */
    public static void open(MainActivity activity) {
        AlertsViewModel viewModel = activity.viewModel(AlertsViewModel.class, "");
        viewModel.load();
        activity.open(R.string.alerts, viewModel, () -> activity.list(viewModel.data,
                alert -> alert.read ? alert.text : "● " + alert.text, null));
    }
}
