/*
 * Success of the refund request calls applyRefund on the order screen and ignores the server's
 * text. Any failure restarts the app at login using the activity's mContext.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderRefundListener implements ApiCallback<String> {

    public final MineComOrderInfoActivity activity;

    public ComOrderRefundListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        applyRefund(message);
    }

    public void applyRefund(String message) {
        activity.applyRefund();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
