package app.mine.listeners;

import com.garnevex.ysb.ui.mine.AddAndEditComActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class CompanyEditListener implements ApiCallback {

    public final AddAndEditComActivity activity;

    public CompanyEditListener(AddAndEditComActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        submitCompany((String) result);
    }

    public void submitCompany(String sign) {
        AddAndEditComActivity.submitFromOutside(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(AddAndEditComActivity.getHostContext(activity));
        activity.dismissLoading();
    }
}
