/*
 * Shows one financing product's details. The product comes either as a parcel in the launching
 * intent or, if that is absent, is requested from the backend by the intent's order id. Either
 * way, renderProduct fills the header, the base-info rows and five text sections from productInfo.
 * initData depends on initView having run first, because it branches on the productInfo that
 * initView reads from the intent. The apply button hands a FinancingInfoListener to the
 * application's runIfLoggedIn, and showApplyDialog offers a route to MyComListActivity.
 */
package com.garnevex.ysb.ui.financingservice;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.financing.listeners.FinancingInfoListener;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FinancingInfoActivity extends BaseActivity {
    @BindView(R.id.iv_product)
    public SimpleDraweeView ivProduct;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_org)
    public TextView tvOrg;
    @BindView(R.id.tv_apply)
    public TextView tvApply;


    @BindView(R.id.tv_base_amount)
    public TextView tvBaseAmount;
    @BindView(R.id.tv_base_date)
    public TextView tvBaseDate;
    @BindView(R.id.tv_base_rate)
    public TextView tvBaseRate;
    @BindView(R.id.tv_base_guaranty_type)
    public TextView tvBaseGuarantyType;
    @BindView(R.id.tv_base_org)
    public TextView tvBaseOrg;
    @BindView(R.id.tv_base_repay_type)
    public TextView tvBaseRepayType;

    @BindView(R.id.tv_feature_content)
    public TextView tvFeatureContent;
    @BindView(R.id.tv_introduction_content)
    public TextView tvIntroductionContent;
    @BindView(R.id.tv_custom_content)
    public TextView tvCustomContent;
    @BindView(R.id.tv_appy_requirement_content)
    public TextView tvAppyRequirementContent;
    @BindView(R.id.tv_prepare_content)
    public TextView tvPrepareContent;

    @BindView(R.id.btn_apply)
    public Button btnApply;

    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.container)
    public LinearLayoutCompat container;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;

    @BindView(R.id.ll_base_top)
    public LinearLayoutCompat llBaseTop;

    @BindView(R.id.ll_base_body)
    public LinearLayoutCompat llBaseBody;
    @BindView(R.id.ll_base)
    public LinearLayoutCompat llBase;

    @BindView(R.id.ll_feature_top)
    public LinearLayoutCompat llFeatureTop;
    @BindView(R.id.ll_feature)
    public LinearLayoutCompat llFeature;

    @BindView(R.id.ll_introduction_top)
    public LinearLayoutCompat llIntroductionTop;
    @BindView(R.id.ll_introduction)
    public LinearLayoutCompat llIntroduction;

    @BindView(R.id.ll_custom_top)
    public LinearLayoutCompat llCustomTop;
    @BindView(R.id.ll_custom)
    public LinearLayoutCompat llCustom;

    @BindView(R.id.ll_appy_requirement_top)
    public LinearLayoutCompat llAppyRequirementTop;
    @BindView(R.id.ll_appy_requirement)
    public LinearLayoutCompat llAppyRequirement;

    @BindView(R.id.ll_prepare_top)
    public LinearLayoutCompat llPrepareTop;
    @BindView(R.id.ll_prepare)
    public LinearLayoutCompat llPrepare;

    @BindView(R.id.ll_apply)
    public LinearLayoutCompat llApply;

    /**
     * The product being shown. It is null until initView reads the parcel or fetchDetail succeeds,
     * and renderProduct requires it to be non-null.
     */
    public FinancingListModel.DataBean.FinancinInfoModel productInfo;
    /**
     * Read only by fetchDetail, which runs only when no parcel was passed.
     */
    public int orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so every @BindView
        // field is non-null by the time the base class's onCreate runs.
        setContentView(R.layout.activity_financing_info);
        ButterKnife.bind(this);
        this.getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        // The click does not open the apply flow directly: a FinancingInfoListener built around
        // this activity is passed to runIfLoggedIn on the application singleton.
        btnApply.setOnClickListener(v -> {
            YSBApplication
                    .getInstance()
                    .runIfLoggedIn(new FinancingInfoListener(this));
        });

    }

    /**
     * Requests the product by orderId. A null result or a failure leaves productInfo and the views
     * unchanged, so the screen stays as the layout drew it.
     */
    public final void fetchDetail() {
        BackendApi.getFinancingInfo(mContext, orderId, new ApiCallback<FinancingListModel.DataBean.FinancinInfoModel>() {
            @Override
            public void onSuccess(FinancingListModel.DataBean.FinancinInfoModel data) {
                if (data != null) {
                    productInfo = data;
                    renderProduct();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }


    public final void renderProduct() {
        // The logo path from the model is appended to ApiUrls.creditBaseUrl to form the image URI.
        ivProduct.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + productInfo.getProductLogo()));
        tvName.setText(productInfo.getProductName());
        tvOrg.setText(productInfo.getOrgName());

        String applyStr = String.format(getString(R.string.financing_info_apply), productInfo.getApplyNum());
        Spannable applyText = new SpannableString(applyStr);
        // The orange span starts at index 2 and runs for as many characters as the apply count has
        // decimal digits. The formatted string must therefore place the count at index 2. For a
        // count of 135, the span covers indices 2 to 4, with an end index of 5.
        applyText.setSpan(new TextAppearanceSpan(this, R.style.FinancingApplyNumberOrange), 2, 2 + ("" + productInfo.getApplyNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvApply.setText(applyText, TextView.BufferType.SPANNABLE);


        // Each range formatter returns an array, and its first two elements are shown joined with
        // nothing between them.
        String[] amountStr = AppUtils.formatWanRange(productInfo.getProductAmountMin(), productInfo.getProductAmountMax());
        tvBaseAmount.setText(amountStr[0] + amountStr[1]);

        String[] rateStr = AppUtils.formatPercentRange(productInfo.getInterestRateMin(), productInfo.getInterestRateMax());
        tvBaseRate.setText(rateStr[0] + rateStr[1]);

        String[] dateStr = AppUtils.formatIntRange(productInfo.getProductPeriodMin(), productInfo.getProductPeriodMax());
        tvBaseDate.setText(dateStr[0] + dateStr[1]);

        // The guarantee method, organisation class and repay method are passed through AppUtils
        // mapping calls rather than shown raw.
        tvBaseGuarantyType.setText(AppUtils.mapGuaranteeType(productInfo.getGuaranteeMethod()));
        tvBaseOrg.setText(AppUtils.mapFinanceCompanyType(productInfo.getOrgClass()));
        tvBaseRepayType.setText(AppUtils.mapRepayType(productInfo.getRepayMethod()));

        // Only null falls back to the no-content string; an empty string is shown as empty.
        tvFeatureContent.setText(productInfo.getProductFeature() != null ? productInfo.getProductFeature() : getString(R.string.financing_text_no_content));
        tvIntroductionContent.setText(productInfo.getProductDesc() != null ? productInfo.getProductDesc() : getString(R.string.financing_text_no_content));
        tvCustomContent.setText(productInfo.getTargetCustomer() != null ? productInfo.getTargetCustomer() : getString(R.string.financing_text_no_content));
        tvAppyRequirementContent.setText(productInfo.getApplyCondition() != null ? productInfo.getApplyCondition() : getString(R.string.financing_text_no_content));
        tvPrepareContent.setText(productInfo.getApplyMaterial()!= null ? productInfo.getApplyMaterial() : getString(R.string.financing_text_no_content));

    }

    /**
     * 显示申请弹框
     */
    public final void showApplyDialog() {
        // The positive button opens MyComListActivity. The negative button's empty listener only
        // lets the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.financing_apply_method_title));
        builder
                .setMessage(mContext.getResources().getString(R.string.financing_no_cer_content))
                .setPositiveButton(R.string.ok, (dialog, which) -> startActivity(new Intent(mContext, MyComListActivity.class)))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The colour is set after show() because the dialog's buttons exist only once it has been
        // shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();

        setTitleText(getResources().getString(R.string.financing_info_title));
        ivBack.setVisibility(View.VISIBLE);
        // The key "financinInfoModel" matches the one FinancingServiceFragment uses when it opens
        // this screen. That path puts no orderId in the intent.
        productInfo = getIntent().getParcelableExtra("financinInfoModel");
        // A missing orderId gives 0.
        orderId = getIntent().getIntExtra("orderId", 0);

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initData(Bundle savedInstanceState) {
        // With a parcel, the screen renders at once without a network call; otherwise it fetches
        // by orderId.
        if (productInfo != null) {
            renderProduct();
        } else {
            fetchDetail();
        }
    }
}
