package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MyComInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MyComInfoListener implements ApiCallback {

    public final MyComInfoActivity activity;

    public MyComInfoListener(MyComInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        runMyComInfoAction((String) result);
    }

    public void runMyComInfoAction(String sign) {
        MyComInfoActivity.startVerifyCompany(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(MyComInfoActivity.getMenuContext(activity));
    }
}
