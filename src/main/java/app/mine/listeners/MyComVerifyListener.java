/*
 * Success of the verify request calls verifyCompany on the company screen and ignores the message.
 * Any failure restarts the app at login through the activity's mContext.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MyComInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MyComVerifyListener implements ApiCallback<String> {

    public final MyComInfoActivity activity;

    public MyComVerifyListener(MyComInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        verifyCompany(message);
    }

    public void verifyCompany(String message) {
        activity.verifyCompany();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
