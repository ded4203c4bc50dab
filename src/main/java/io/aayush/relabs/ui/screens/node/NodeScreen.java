package io.aayush.relabs.ui.screens.node;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;
import io.aayush.relabs.ui.screens.thread.ThreadScreen;

public final class NodeScreen {
    private NodeScreen() {
    }

    public static void open(MainActivity activity, int nodeId) {
        NodeViewModel viewModel = activity.viewModel(NodeViewModel.class, nodeId);
        viewModel.nodeId = nodeId;
        viewModel.load();
        activity.open(R.string.node, viewModel, () -> activity.list(viewModel.data,
                Object::toString, thread -> ThreadScreen.open(activity, thread.threadId)));
    }
}
