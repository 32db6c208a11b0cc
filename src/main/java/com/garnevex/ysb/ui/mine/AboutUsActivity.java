package com.garnevex.ysb.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.config.ApiUrls;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.ll_private)
    public LinearLayoutCompat llPrivate;
    @BindView(R.id.ll_service)
    public LinearLayoutCompat llService;
    @BindView(R.id.ll_auth)
    public LinearLayoutCompat llAuth;
    @BindView(R.id.ll_XYD)
    public LinearLayoutCompat llXYD;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.aboutus_title));
        ivBack.setVisibility(View.VISIBLE);
        tvVersion.setText(AppUtils.getVersionName(mContext)+"");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v->{
            finish();
        });

        llPrivate.setOnClickListener(v -> {
            AppUtils.openWebPage(mContext,ApiUrls.agreementUrl +"",mContext.getString(R.string.aboutus_private_agreement),false);
        });
        llService.setOnClickListener(v -> {
            AppUtils.openWebPage(mContext,ApiUrls.agreementUrl +"",mContext.getString(R.string.aboutus_service_agreement),false);
        });
        llAuth.setOnClickListener(v -> {
            AppUtils.openWebPage(mContext,ApiUrls.agreementUrl +"",mContext.getString(R.string.aboutus_auth_agreement),false);
        });
        llXYD.setOnClickListener(v -> {
            AppUtils.openWebPage(mContext,ApiUrls.agreementUrl +"",mContext.getString(R.string.aboutus_xyd_agreement),false);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }
}
