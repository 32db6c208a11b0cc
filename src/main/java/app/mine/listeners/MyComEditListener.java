package app.mine.listeners;

import com.garnevex.ysb.ui.mine.MyComInfoActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;

public class MyComEditListener implements ApiCallback {

    public final MyComInfoActivity activity;

    public MyComEditListener(MyComInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        submitMyComEdit((String) result);
    }

    public void submitMyComEdit(String sign) {
        MyComInfoActivity.runDeleteCompany(activity);
    }

    @Override
    public void onFailure(String sign) {
        AppUtils.restartToLogin(MyComInfoActivity.getFragmentContext(activity));
    }
}
