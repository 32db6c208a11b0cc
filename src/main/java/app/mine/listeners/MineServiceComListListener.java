/*
 * Opens MineServiceComListActivity from MineFragment after a successful ApiCallback call. A failed
 * call logs the user out and shows the login screen, both started from the fragment's activity.
 */
package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.MineServiceComListActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineServiceComListListener implements ApiCallback<String> {

    public final MineFragment fragment;

    public MineServiceComListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        openServiceComList(message);
    }

    public void openServiceComList(String message) {
        fragment.startActivity(new Intent(fragment.activity, MineServiceComListActivity.class));
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
