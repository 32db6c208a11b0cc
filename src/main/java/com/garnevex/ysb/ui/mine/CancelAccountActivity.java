/*
 * Shows the account-cancellation screen and, once the user confirms in a dialog, asks the backend
 * to delete the account. Tapping the logout row opens the confirmation dialog, whose positive
 * button calls logout. logout checks the login state through the application object and sends the
 * cancel request only after that check succeeds. A response code of 0 clears the stored login user
 * and opens the main tab screen. Any other code, a failed request or a failed login check shows a
 * toast instead.
 */
package com.garnevex.ysb.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.garnevex.ysb.ui.main.MainTabActivity;

import app.callback.ApiCallback;
import app.utils.AppUtils;
import app.api.BackendApi;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame; //下拉刷新
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ll_logout)
    public LinearLayoutCompat llLogout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_cancel_account);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        llLogout.setOnClickListener(v -> {
            showLogoutDialog();
        });
    }

    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确定要注销吗？");
        builder.setMessage("注销账号后无法查询历史订单、无法查看已绑定的企业信息");
        // Confirming calls logout, while the cancel button only closes the dialog.
        builder.setPositiveButton(R.string.ok,(dialog, which) -> logout());
        builder.setNegativeButton(R.string.cancel,(dialog, which) -> {});
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is used only after show, because AlertDialog creates its buttons when it is
        // first shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

    }

    public final void logout() {

        // Every path below calls dismissLoading exactly once, so the indicator never stays up.
        showLoading();

        // The cancel request is sent only from this success callback, so a failed login check
        // never reaches the backend and just shows a generic error toast.
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String payLoad) {
                // 访问注销接口

                BackendApi.cancelAccount(mContext, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel payLoad) {

                        dismissLoading();
                        // A code of 0 means success; for any other code the server's message is
                        // shown and the login user is kept.
                        if (payLoad.getCode() == 0) {

                            // Local login state is dropped only after the server has reported
                            // success.
                            YSBApplication.getInstance().clearLoginUser();
                            Toast.makeText(mContext, "注销成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, MainTabActivity.class));
                        } else {
                            Toast.makeText(mContext, payLoad.getMsg(), Toast.LENGTH_SHORT).show();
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
            public void onFailure(String errMsg) {
                dismissLoading();
                AppUtils.showErrorToast(mContext);
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.setting_cancel_account));
        // The back arrow is made visible here; its click handler is set in bindListeners.
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
