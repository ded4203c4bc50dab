package io.aayush.relabs.ui.screens.login;

import android.net.Uri;

import io.aayush.relabs.MainActivity;
import io.aayush.relabs.R;
import io.aayush.relabs.network.RetrofitModule;
import io.aayush.relabs.ui.screens.more.MoreScreen;

public final class LoginScreen {
    /**
     * Where the sign-in page sends the browser back to: MainActivity, by the manifest.
     */
    public static final String REDIRECT_URI = "relabs://login";

    private LoginScreen() {
    }

    /**
     * Opens the login screen, which signs in with code when one is given.
     */
    public static void open(MainActivity activity, String code) {
        LoginScreenViewModel viewModel = activity.viewModel(LoginScreenViewModel.class, "");
        viewModel.login(code);
        activity.open(R.string.login, viewModel, () -> {
            if (viewModel.data != null) {
                activity.tab(() -> MoreScreen.open(activity));
                return;
            }
            activity.text(activity.getString(R.string.login_info));
            activity.button(activity.getString(R.string.continue_with_xda), 0, () -> activity.browse(
                    RetrofitModule.baseUrl() + "oauth/authorize?redirect_uri=" + Uri.encode(REDIRECT_URI)));
        });
    }
}
