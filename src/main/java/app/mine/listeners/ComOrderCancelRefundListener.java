/*
 * Success of the cancel-refund request calls cancelRefund on the order screen and drops the
 * message. Any failure restarts the app at login with the activity's mContext.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderCancelRefundListener implements ApiCallback<String> {

    public final MineComOrderInfoActivity activity;

    public ComOrderCancelRefundListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        cancelRefund(message);
    }

    public void cancelRefund(String message) {
        activity.cancelRefund();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
