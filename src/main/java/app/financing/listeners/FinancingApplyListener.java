/*
 * Reacts to the result of a call that takes an ApiCallback: success tells the owning
 * FinancingApplyActivity to submit its application, and failure clears the logged-in user and
 * opens the login screen.
 */
package app.financing.listeners;

import com.garnevex.ysb.ui.financingservice.FinancingApplyActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class FinancingApplyListener implements ApiCallback<String> {

    public final FinancingApplyActivity activity;

    public FinancingApplyListener(FinancingApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        submitApply(message);
    }

    public void submitApply(String message) {
        activity.submitApplication();
    }

    @Override
    public void onFailure(String errorMsg) {
        AppUtils.restartToLogin(activity.mContext);
    }
}
