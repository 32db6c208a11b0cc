package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderThirdListener implements ApiCallback {

    public final MineComOrderInfoActivity activity;

    public ComOrderThirdListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        runThirdOrderAction((String) result);
    }

    public void runThirdOrderAction(String sign) {
        MineComOrderInfoActivity.invokeCancelRefund(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(MineComOrderInfoActivity.contextOfDefault(activity));
    }
}
