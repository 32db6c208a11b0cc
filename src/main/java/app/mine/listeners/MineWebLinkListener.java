/*
 * On success of an ApiCallback call, shows the financing order page from ApiUrls in the in-app web
 * view, with an empty title and the session token appended. On failure, it logs the user out to
 * the login screen.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineFragment;

import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.utils.AppUtils;

public class MineWebLinkListener implements ApiCallback<String> {

    public final MineFragment fragment;

    public MineWebLinkListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        openWebPage(message);
    }

    public void openWebPage(String message) {
        AppUtils.openWebPage(fragment.activity, ApiUrls.financingOrderUrl, "", true);
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
