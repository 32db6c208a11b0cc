package app.financing.listeners;

import com.garnevex.ysb.ui.financingservice.FinancingApplyActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class FinancingApplyListener implements ApiCallback {

    public final FinancingApplyActivity activity;

    public FinancingApplyListener(FinancingApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        submitApply((String) result);
    }

    public void submitApply(String sign) {
        FinancingApplyActivity.callSubmitApplication(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(FinancingApplyActivity.getActivityContext(activity));
    }
}
