package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.SettingActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineSettingListener implements ApiCallback {

    public final MineFragment fragment;

    public MineSettingListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        openSetting((String) result);
    }

    public void openSetting(String sign) {
        fragment.startActivity(new Intent(fragment.activity, SettingActivity.class));
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
