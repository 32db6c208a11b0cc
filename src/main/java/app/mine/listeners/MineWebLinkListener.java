package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MineFragment;

import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.utils.AppUtils;

public class MineWebLinkListener implements ApiCallback {

    public final MineFragment fragment;

    public MineWebLinkListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        openWebPage((String) result);
    }

    public void openWebPage(String sign) {
        AppUtils.openWebPage(fragment.activity, ApiUrls.financingOrderUrl, "", true);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(fragment.activity);
    }
}
