/*
 * A settings screen offering two actions. Changing the mobile number only shows a long toast.
 * Logging out asks for confirmation, then asks the application whether a user is logged in, calls
 * the backend logout, and on a result code of 0 clears the stored user and closes the screen. A
 * loading indicator is shown when logout starts and is dismissed on each callback path.
 */
package com.garnevex.ysb.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.utils.AppUtils;
import app.api.BackendApi;
import app.callback.ApiCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;
    @BindView(R.id.ll_change_mobile)
    public LinearLayoutCompat llChangeMobile;
    @BindView(R.id.ll_logout)
    public LinearLayoutCompat llLogout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so the bound
        // fields are already set while the base class's onCreate runs.
        setContentView(R.layout.activity_settting);
        ButterKnife.bind(this);
        // The action bar is hidden; the title is shown through setTitleText in initView instead.
        getSupportActionBar().hide();

        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void bindListeners() {
        // ivBack is inherited from the base class; here the back arrow only finishes this screen.
        ivBack.setOnClickListener(v -> finish());
        llChangeMobile.setOnClickListener(v -> {
            showChangeMobileUnsupported();
        });

        llLogout.setOnClickListener(v -> {
            showLogoutDialog();
        });
    }

    /**
     * 弹出退出账号对话框
     */
    public final void showLogoutDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setTitle(mContext.getResources().getString(R.string.setting_logout_av_title));
        dialogBuilder.setMessage(mContext.getResources().getString(R.string.setting_logout_av_content));
        // Only the positive button leads to logout; the negative button's empty listener just lets
        // the dialog close.
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> logout());
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // AlertDialog.getButton returns the button only once the dialog has been shown, so the
        // colour is applied after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    /**
     * 弹出修改账号提示
     */
    public final void showChangeMobileUnsupported() {
        Toast.makeText(mContext, R.string.setting_mobile_not_support, Toast.LENGTH_LONG).show();
    }

    /**
     * 退出当前账号
     */
    public final void logout() {
        // Every callback below calls dismissLoading, so the indicator shown here never outlives
        // the request.
        showLoading();
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String message) {
                requestLogout(message);
            }

            public void requestLogout(String message) {
                BackendApi.logout(mContext, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        dismissLoading();
                        // A code of 0 is treated as success. Any other code toasts the server
                        // message and leaves the user stored and the screen open.
                        if (baseModel.getCode() == 0) {
                            YSBApplication.getInstance().clearLoginUser();
                            finish();
                        } else {
                            Toast.makeText(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissLoading();
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(String s) {
                dismissLoading();
                AppUtils.restartToLogin(mContext);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.setting_title));
        ivBack.setVisibility(View.VISIBLE);
    }
}
