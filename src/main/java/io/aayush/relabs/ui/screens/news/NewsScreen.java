package io.aayush.relabs.ui.screens.news;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;

public final class NewsScreen {
    private NewsScreen() {
    }

    public static void open(MainActivity activity) {
        NewsViewModel viewModel = activity.viewModel(NewsViewModel.class, "");
        viewModel.load();
        activity.open(R.string.news, viewModel, () -> activity.list(viewModel.data,
                news -> news.title + "\n" + activity.getString(R.string.posted_by, news.author),
                news -> activity.browse(news.link)));
    }
}
