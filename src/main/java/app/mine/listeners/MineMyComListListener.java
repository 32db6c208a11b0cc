package app.mine.listeners;

import android.content.Intent;

import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MineMyComListListener implements ApiCallback {

    public final MineFragment fragment;

    public MineMyComListListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        openMyComList((String) result);
    }

    public void openMyComList(String sign) {
        fragment.startActivity(new Intent(fragment.activity, MyComListActivity.class));
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
