/*
 * Callback around the company add/edit form: success lets AddAndEditComActivity submit its form,
 * and failure logs the user out to the login screen and then hides the activity's loading
 * indicator.
 */
package app.mine.listeners;

import com.garnevex.ysb.ui.mine.AddAndEditComActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class CompanyEditListener implements ApiCallback<String> {

    public final AddAndEditComActivity activity;

    public CompanyEditListener(AddAndEditComActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        submitCompany(message);
    }

    public void submitCompany(String message) {
        activity.submitForm();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
        activity.dismissLoading();
    }
}
