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


    /**
     * Layout and bindings are set up before super.onCreate, so anything the base class runs during
     * its onCreate finds the views already bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_account);
        ButterKnife.bind(this);
        l().i();
        AppUtils.makeStatusBarTransparent(CancelAccountActivity.this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        llLogout.setOnClickListener(v -> {
            showLogoutDialog();
        });
    }

    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.b("确定要注销吗？");
        builder.a("注销账号后无法查询历史订单、无法查看已绑定的企业信息");
        // Only confirming calls logout(); cancelling just closes the dialog.
        builder.b(R.string.ok,(dialog, which) -> logout());
        builder.a(R.string.cancel,(dialog, which) -> {});
        AlertDialog dialog = builder.a();
        dialog.show();
        dialog.b(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.a(context, R.color.colorPrimary));

    }

    public final void logout() {

        // Every path below calls hideLoading exactly once, so the indicator never stays up.
        showLoading();

        // User info is loaded first; the cancel request is only sent when that load succeeds.
        YSBApplication.getInstance().loadUserInfo(new ApiCallback<String>() {
            @Override
            public void onSuccess(String payLoad) {
                // 访问注销接口

                BackendApi.cancelAccount(context, new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel payLoad) {

                        hideLoading();
                        // A code of 0 counts as success; any other code shows the server's message
                        // and keeps the user signed in.
                        if (payLoad.getCode() == 0) {

                            // Local user info is cleared only after the server confirms the
                            // cancellation. This screen is not finished here.
                            YSBApplication.getInstance().clearUserInfo();
                            Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, MainTabActivity.class));
                        } else {
                            Toast.makeText(context, payLoad.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                // errMsg is ignored; a generic error toast is shown.
                AppUtils.showErrorToast(context);
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getResources().getString(R.string.setting_cancel_account));
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
