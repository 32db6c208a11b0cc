/*
 * Opens the SettingActivity screen from MineFragment when an ApiCallback call succeeds. If the
 * call fails, it clears the login and starts the login screen from the fragment's activity.
 */
package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.SettingActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineSettingListener implements ApiCallback<String> {

    public final MineFragment fragment;

    public MineSettingListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        openSetting(message);
    }

    public void openSetting(String message) {
        fragment.startActivity(new Intent(fragment.activity, SettingActivity.class));
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
