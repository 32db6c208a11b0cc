package app.financing.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.financingservice.FinancingApplyActivity;
import com.garnevex.ysb.ui.financingservice.FinancingInfoActivity;

import app.callback.ApiCallback;

public class FinancingInfoListener implements ApiCallback {

    public final FinancingInfoActivity activity;

    public FinancingInfoListener(FinancingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        openApply((String) result);
    }

    public void openApply(String sign) {
        if (YSBApplication.getInstance().userPrefs.isCertified()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("financinInfoModel", activity.productInfo);
            activity.startActivity(new Intent(FinancingInfoActivity.getActivityContext(activity), FinancingApplyActivity.class).putExtras(bundle));
        } else {
            FinancingInfoActivity.showApplyDialogFrom(activity);
        }
    }

    @Override
    public void onFailure(String sign) {
        activity.startActivity(new Intent(FinancingInfoActivity.getHostContext(activity), LoginActivity.class));
    }
}
