/*
 * Success of the delete request calls deleteCompany on the company screen and drops the message.
 * Any failure restarts the app at login with the activity's mContext.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MyComInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MyComDeleteListener implements ApiCallback<String> {

    public final MyComInfoActivity activity;

    public MyComDeleteListener(MyComInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        deleteCompany(message);
    }

    public void deleteCompany(String message) {
        activity.deleteCompany();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
