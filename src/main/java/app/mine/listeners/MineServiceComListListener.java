package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.MineServiceComListActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineServiceComListListener implements ApiCallback {

    public final MineFragment fragment;

    public MineServiceComListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        openServiceComList((String) result);
    }

    public void openServiceComList(String sign) {
        fragment.startActivity(new Intent(fragment.activity, MineServiceComListActivity.class));
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
