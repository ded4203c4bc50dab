package io.aayush.relabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import io.aayush.relabs.ui.LoadViewModel;
import io.aayush.relabs.ui.screens.alerts.AlertsScreen;
import io.aayush.relabs.ui.screens.login.LoginScreen;
import io.aayush.relabs.ui.screens.more.MoreScreen;
import io.aayush.relabs.ui.screens.news.NewsScreen;
import io.aayush.relabs.ui.screens.nodepreview.NodePreviewScreen;

import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The app's one activity: the shown screen's title and content over the four tabs, with a back
 * stack of screens.
 */
public class MainActivity extends Activity {
    private final ViewModelStore store = new ViewModelStore();
    private final ArrayDeque<Screen> stack = new ArrayDeque<>();
    private TextView title;
    private LinearLayout content;

    private record Screen(int title, LoadViewModel<?> viewModel, Runnable show) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setTextSize(22);
        root.addView(title);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabs = new LinearLayout(this);
        addTab(tabs, R.string.news, () -> NewsScreen.open(this));
        addTab(tabs, R.string.forum_preview, () -> NodePreviewScreen.open(this));
        addTab(tabs, R.string.alerts, () -> AlertsScreen.open(this));
        addTab(tabs, R.string.more, () -> MoreScreen.open(this));
        root.addView(tabs);
        setContentView(root);
        tab(() -> NewsScreen.open(this));
    }

    private void addTab(LinearLayout tabs, int label, Runnable screen) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> tab(screen));
        tabs.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Leaves the back stack for a tab's first screen.
     */
    public void tab(Runnable screen) {
        stack.clear();
        screen.run();
    }

    /**
     * The ViewModel of the given class for the screen with the given id, made by the app's factory.
     */
    public <T extends ViewModel> T viewModel(Class<T> type, Object id) {
        return new ViewModelProvider(store, (ViewModelProvider.Factory) getApplication()).get(type.getName() + id, type);
    }

    /**
     * Shows a screen on top of the back stack: its title, and show's views once viewModel has
     * loaded. A screen of the same ViewModel replaces the one on top.
     */
    public void open(int title, LoadViewModel<?> viewModel, Runnable show) {
        if (!stack.isEmpty() && stack.peek().viewModel() == viewModel) {
            stack.pop();
        }
        stack.push(new Screen(title, viewModel, show));
        render();
    }

    private void render() {
        Screen screen = stack.peek();
        if (screen == null) {
            return; // between a tab's screens
        }
        LoadViewModel<?> viewModel = screen.viewModel();
        viewModel.observe(this::render);
        title.setText(screen.title());
        content.removeAllViews();
        if (viewModel.loading) {
            content.addView(new ProgressBar(this));
            if (viewModel.loadingText() != 0) {
                text(getString(viewModel.loadingText()));
            }
        } else if (viewModel.error != null) {
            text(getString(R.string.error_retrofit, viewModel.error));
            button(getString(R.string.retry), 0, viewModel::load);
        } else {
            screen.show().run();
        }
    }

    public TextView text(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 16, 0, 16);
        content.addView(view);
        return view;
    }

    public void button(CharSequence label, int icon, Runnable click) {
        Button button = new Button(this);
        button.setText(label);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        button.setOnClickListener(v -> click.run());
        content.addView(button);
    }

    /**
     * Shows a row for each item, which opens it when tapped if open is given; error_empty for none.
     */
    public <T> void list(List<T> items, Function<T, CharSequence> text, Consumer<T> open) {
        if (items.isEmpty()) {
            text(getString(R.string.error_empty));
        }
        for (T item : items) {
            TextView row = text(text.apply(item));
            if (open != null) {
                row.setOnClickListener(v -> open.accept(item));
            }
        }
    }

    public void browse(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The sign-in page sends the browser back here, with a code to sign in with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            LoginScreen.open(this, uri.getQueryParameter("code"));
        }
    }

    @Override
    public void onBackPressed() {
        if (stack.size() > 1) {
            stack.pop();
            render();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        store.clear();
    }
}
