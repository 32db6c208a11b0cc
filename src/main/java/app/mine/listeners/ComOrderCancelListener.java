/*
 * Success of the cancel request calls cancelOrder on the order screen and ignores the server's
 * message. Any failure restarts the app at login, using the activity's mContext.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class ComOrderCancelListener implements ApiCallback<String> {

    public final MineComOrderInfoActivity activity;

    public ComOrderCancelListener(MineComOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        cancelOrder(message);
    }

    public void cancelOrder(String message) {
        activity.cancelOrder();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
