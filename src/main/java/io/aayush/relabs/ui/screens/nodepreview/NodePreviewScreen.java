package io.aayush.relabs.ui.screens.nodepreview;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;
import io.aayush.relabs.ui.screens.node.NodeScreen;

public final class NodePreviewScreen {
    private NodePreviewScreen() {
    }

    public static void open(MainActivity activity) {
        NodePreviewViewModel viewModel = activity.viewModel(NodePreviewViewModel.class, "");
        viewModel.load();
        activity.open(R.string.forum_preview, viewModel, () -> activity.list(viewModel.data,
                node -> node.title, node -> NodeScreen.open(activity, node.nodeId)));
    }
}
