package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderSecondListener implements ApiCallback {

    public final MineComOrderInfoActivity activity;

    public ComOrderSecondListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        runSecondOrderAction((String) result);
    }

    public void runSecondOrderAction(String sign) {
        MineComOrderInfoActivity.invokeApplyRefund(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(MineComOrderInfoActivity.contextOfSpare(activity));
    }
}
