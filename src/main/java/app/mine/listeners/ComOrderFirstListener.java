package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderFirstListener implements ApiCallback {

    public final MineComOrderInfoActivity activity;

    public ComOrderFirstListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        runFirstOrderAction((String) result);
    }

    public void runFirstOrderAction(String sign) {
        MineComOrderInfoActivity.invokeCancelOrder(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(MineComOrderInfoActivity.contextOfSpareTwo(activity));
    }
}
