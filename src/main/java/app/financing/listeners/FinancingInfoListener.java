/*
 * Decides where a FinancingInfoActivity goes once an ApiCallback call returns. On success, a
 * certified user is taken to the apply screen with the activity's productInfo, and an uncertified
 * user sees the activity's apply dialog. On failure, the login screen opens without clearing the
 * stored login.
 */
package app.financing.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.financingservice.FinancingApplyActivity;
import com.garnevex.ysb.ui.financingservice.FinancingInfoActivity;

import app.callback.ApiCallback;

public class FinancingInfoListener implements ApiCallback<String> {

    public final FinancingInfoActivity activity;

    public FinancingInfoListener(FinancingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        openApply(message);
    }

    public void openApply(String message) {
        // Certification comes from the stored preference flag, so a user whose flag was never
        // saved reads as uncertified and gets the dialog.
        if (YSBApplication.getInstance().userPrefs.isCertified()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("financinInfoModel", activity.productInfo);
            activity.startActivity(new Intent(activity.mContext, FinancingApplyActivity.class).putExtras(bundle));
        } else {
            activity.showApplyDialog();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        activity.startActivity(new Intent(activity.mContext, LoginActivity.class));
    }
}
