/*
 * Shows one company's details, loads them again from the backend on every resume, and offers edit,
 * verify and delete actions that depend on whether the company is primary and whether it is
 * certified. The company arrives as a Parcelable extra. Its id drives loadCompanyInfo,
 * deleteCompany and verifyCompany, and each successful reply replaces companyInfo, from which
 * showCompanyInfo redraws the fields and buttons. Verify and delete open a dialog first and then
 * pass a listener built with this activity to YSBApplication.runIfLoggedIn. verifyCompany ends by
 * reloading the details, and that reload closes the loading indicator it opened.
 */
package com.garnevex.ysb.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.mine.listeners.MyComDeleteListener;
import app.mine.listeners.MyComVerifyListener;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 公司信息
 */
public class MyComInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_cer) public TextView tvCer;
    @BindView(R.id.tv_code) public TextView tvCode;
    @BindView(R.id.tv_edit) public TextView tvEdit;
    @BindView(R.id.ll_edit) public LinearLayoutCompat llEdit;
    @BindView(R.id.tv_legal_name) public TextView tvLegalName;
    @BindView(R.id.tv_legal_phone) public TextView tvLegalPhone;
    @BindView(R.id.tv_legal_id) public TextView tvLegalId;
    @BindView(R.id.tv_choose_addr) public TextView tvChooseAddr;
    @BindView(R.id.btn_edit) public Button btnEdit;
    @BindView(R.id.btn_ver) public Button btnVer;
    @BindView(R.id.ll_tips) public LinearLayoutCompat llTips;
    @BindView(R.id.btn_del) public Button btnDel;
    @BindView(R.id.nScrollView) public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame) public PtrFrameLayout ptrFrame;

    /**
     * Company shown here. It starts as the launching intent's extra and is replaced by each
     * successful loadCompanyInfo reply. Every backend call in this class reads its id.
     */
    public MyComInfoModel companyInfo;
    /**
     * Last verify agreement dialog shown, kept so that a later tap can dismiss it before a new one
     * is built.
     */
    public AgreementDialogFragment agreementDialog;
    /**
     * Set to 1 only when the launching intent says so, otherwise 0. It is read only for
     * non-primary companies, where 1 hides the verify button.
     */
    public int hasMain;    //当前用户是否已有主体公司

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding come before super.onCreate, so the bound fields
        // are already set when the superclass's onCreate runs.
        setContentView(R.layout.activity_my_com_info);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.com_info_title));
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The edit row stays hidden on this screen, and editing goes through btnEdit instead.
        llEdit.setVisibility(View.GONE);

        // The intent must carry "myComInfoModel", because loadCompanyInfo reads its id on the
        // first resume. hasMain falls back to 0 when the extra is absent, as it is when the
        // primary company is opened from the list header.
        companyInfo = getIntent().getParcelableExtra("myComInfoModel");
        hasMain = getIntent().getIntExtra("hasMain", 0);
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener((v) -> {
            this.finish();
        });

        btnEdit.setOnClickListener((v) -> {
            openEditCompany();
        });

        btnVer.setOnClickListener((v) -> {
            showVerifyAgreement();
        });

        btnDel.setOnClickListener((v) -> {
            showDeleteConfirm();
        });
    }

    /**
     * 公司信息
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume means that returning from the edit screen shows the saved
        // data.
        loadCompanyInfo();
    }

    public final void loadCompanyInfo() {
        // No loading indicator is shown here, but both outcomes dismiss one, which closes the
        // indicator verifyCompany opened. On failure, companyInfo and the views keep their
        // previous values.
        BackendApi.getCompanyDetail(mContext, companyInfo.getId(), new ApiCallback<MyComInfoModel>() {
            @Override
            public void onSuccess(MyComInfoModel data) {
                companyInfo = data;
                showCompanyInfo();
                dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
            }
        });
    }

    public final void showCompanyInfo() {
        if (companyInfo != null) {
            // Each text field falls back to the com_info_no string when the server value is null.
            tvName.setText(companyInfo.getCompanyName() != null ? companyInfo.getCompanyName() : mContext.getString(R.string.com_info_no));
            tvCode.setText(companyInfo.getUniformCode()!= null ? companyInfo.getUniformCode() : mContext.getString(R.string.com_info_no));
            tvLegalId.setText(companyInfo.getLegalPersonIdCard() != null ? companyInfo.getLegalPersonIdCard() : mContext.getString(R.string.com_info_no));
            tvLegalName.setText(companyInfo.getLegalPersonName() != null ? companyInfo.getLegalPersonName() : mContext.getString(R.string.com_info_no));
            tvLegalPhone.setText(companyInfo.getLegalPersonMobile() != null ? companyInfo.getLegalPersonMobile() : mContext.getString(R.string.com_info_no));
            // The address shows only when all four parts are non-null; they are joined by spaces
            // and trimmed. For example, province "A", city "B", district "C" and an empty street
            // give "A B C " and then "A B C".
            tvChooseAddr.setText((companyInfo.getOfficeStreet() != null && companyInfo.getOfficeProvince() != null
                    && companyInfo.getOfficeCity() != null && companyInfo.getOfficeDistrict() != null) ?
                    (companyInfo.getOfficeProvince() + " " + companyInfo.getOfficeCity() + " " + companyInfo.getOfficeDistrict() + " " + companyInfo.getOfficeStreet()).trim()
                    :
                    mContext.getString(R.string.com_info_no));

            //主体公司
            if (companyInfo.isIfPrimary()) {
                // A primary company shows the certification badge and has no delete button on this
                // screen.
                tvCer.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.GONE);

                if (companyInfo.isIfCertification()) {
                    //已认证
                    tvCer.setText(R.string.com_list_is_cer);
                    tvCer.setTextColor(ContextCompat.getColor(mContext, R.color.colorIsCer));
                    tvCer.setBackgroundResource(R.drawable.bg_is_cer);

                    btnEdit.setVisibility(View.GONE);
                    btnVer.setVisibility(View.GONE);
                    llTips.setVisibility(View.GONE);

                } else {
                    //未认证
                    tvCer.setText(R.string.com_list_no_cer);
                    tvCer.setTextColor(ContextCompat.getColor(mContext, R.color.colorHot));
                    tvCer.setBackgroundResource(R.drawable.bg_no_cer);

                    btnEdit.setVisibility(View.VISIBLE);
                    btnVer.setVisibility(View.VISIBLE);
                    llTips.setVisibility(View.VISIBLE);

                    // An identify status of 0 or 1 shows the start-verify text, and any other
                    // status shows the continue text.
                    if (companyInfo.getIdentifyStatus() == 0 || companyInfo.getIdentifyStatus() == 1) {
                        btnVer.setText(R.string.com_info_ver);
                    } else {
                        btnVer.setText(R.string.com_info_ver_goon);
                    }
                }

                // Only a primary company's name, certification flag and identify status are copied
                // into the shared user preferences.
                YSBApplication.getInstance().userPrefs.setCompany(companyInfo.getCompanyName());
                YSBApplication.getInstance().userPrefs.setIfCertification(companyInfo.isIfCertification());
                YSBApplication.getInstance().userPrefs.setIdentifyStatus(companyInfo.getIdentifyStatus());
            } else {
                //分支公司
                tvCer.setVisibility(View.GONE);
                // A branch company hides the badge and always shows delete and tips, while btnEdit
                // keeps whatever visibility it already had.
                btnDel.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);

                //有主体公司就隐藏实名按钮
                if (hasMain == 1) {
                    // hasMain is 1 only when the list screen had a primary company with a non-zero
                    // id.
                    btnVer.setVisibility(View.GONE);
                } else {
                    btnVer.setVisibility(View.VISIBLE);
                    btnVer.setText(R.string.com_info_ver);
                }
            }
        }
    }

    public final void openEditCompany() {
        Bundle bundle = new Bundle();
        // Passes the latest loaded companyInfo, not the original extra, under the same key this
        // screen reads.
        bundle.putParcelable("myComInfoModel", companyInfo);
        mContext.startActivity(new Intent(mContext, AddAndEditComActivity.class).putExtras(bundle));
    }

    public final void showVerifyAgreement() {
        // A dialog from an earlier tap that is still attached is dismissed first, so two never
        // stack.
        if (agreementDialog != null && agreementDialog.isAdded()) {
            agreementDialog.dismiss();
        }

        // A new dialog with type 1 and pageCount 0 is built on every tap. Its listener goes
        // through runIfLoggedIn with MyComVerifyListener.
        agreementDialog = new AgreementDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("pageCount", 0);
        agreementDialog.setArguments(bundle);
        agreementDialog.show(getSupportFragmentManager(), "AgreementDialogFragment");
        // The callback is set after show(). Its arguments are ignored, and only the login-guarded
        // verify listener runs.
        agreementDialog.setResultCallback((requestCode, resultCode, data) -> YSBApplication.getInstance().runIfLoggedIn(new MyComVerifyListener(this)));
    }

    /**
     * Deletion runs only after OK, through runIfLoggedIn with MyComDeleteListener. Cancel does
     * nothing.
     */
    public final void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder.setMessage(mContext.getResources().getString(R.string.com_info_del_confirm));
        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
            YSBApplication.getInstance().runIfLoggedIn(new MyComDeleteListener(this));
        });
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {});
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog creates its buttons only when shown, so getButton is called after show() to
        // recolour the positive button.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }


    /**
     * 删除公司
     */
    public final void deleteCompany() {
        // The loading indicator is dismissed on both outcomes. On success this screen also closes,
        // and when it was opened from the company list, that screen reloads on its resume.
        showLoading();

        BackendApi.deleteCompany(mContext, companyInfo.getId(), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                dismissLoading();
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                MyComInfoActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }


    /**
     * 实名认证
     */
    public final void verifyCompany() {
        showLoading();

        BackendApi.verifyCompany(mContext, companyInfo.getId(), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // A success reply can still carry a non-zero code. Its message, or a default text
                // when the message is null, goes to a dialog that offers editing. Either way the
                // details reload, and that reload dismisses the loading indicator.
                if (model.getCode() != 0) {
                    showErrorDialog(model.getMsg() != null ? model.getMsg() : "实名错误");
                }

                loadCompanyInfo();
            }

            @Override
            public void onFailure(String msg) {
                // After a request failure the details are not reloaded, so the loading indicator
                // is dismissed here.
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }


    //显示错误信息
    public final void showErrorDialog(String error) {
        // The positive button opens the edit screen with the current companyInfo; cancel only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder.setMessage(error);
        builder.setPositiveButton(R.string.com_info_edit, (dialog, id) -> {
            openEditCompany();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {});
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }
}
