/*
 * Opens MyComListActivity from MineFragment once an ApiCallback call succeeds. On failure it
 * clears the stored login and starts the login screen instead, using the fragment's activity as
 * the context in both cases.
 */
package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineMyComListListener implements ApiCallback<String> {

    public final MineFragment fragment;

    public MineMyComListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        openMyComList(message);
    }

    public void openMyComList(String message) {
        fragment.startActivity(new Intent(fragment.activity, MyComListActivity.class));
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
