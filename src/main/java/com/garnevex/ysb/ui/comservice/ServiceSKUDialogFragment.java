/*
 * Shows a bottom dialog where the user picks one SKU of a service and a quantity, then opens the
 * order screen. onCreateView binds the views and then calls initData, which reads the service
 * model from the arguments, preselects the first SKU and builds a flat list of property titles and
 * values for a three-column grid. initData also enables the apply button only when both attributes
 * and SKUs exist. initListener must run after initData, because it registers callbacks on the
 * adapter that initData creates. A tapped value reports a SKU index, which replaces selectedSku
 * and selectedSpecs and refreshes the price and property labels.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ServicePropAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.comservice.ServicePropModel;
import com.garnevex.ysb.model.comservice.ServiceSkuModel;
import com.garnevex.ysb.model.comservice.ServiceValueModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;

import androidx.fragment.app.DialogFragment;

import app.callback.ApiCallback;
import app.config.ApiUrls;
import app.utils.AppUtils;
import app.log.LoggerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择框
 */
public class ServiceSKUDialogFragment extends DialogFragment {


    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;
    @BindView(R.id.iv_product)
    public SimpleDraweeView ivProduct;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_prop)
    public TextView tvProp;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_subtract)
    public TextView tvSubtract;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_plus)
    public TextView tvPlus;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.container)
    public LinearLayoutCompat container;

    /**
     * Read from the "comServiceInfoModel" argument in initData and stays null until then; the
     * adapter, the labels and goToOrder all read from it.
     */
    public ComServiceInfoModel serviceInfo;
    //选中得规格型号
    public ServiceSkuModel selectedSku;
    /**
     * Kept between 1 and 99 by the plus and minus handlers, and sent to the order screen as the
     * "number" extra.
     */
    public int quantity = 1;

    /**
     * Built in initData with the same selectedSku and selectedSpecs; after each tap it gets the
     * new selection through setProps and setSku.
     */
    public ServicePropAdapter propAdapter;
    //已选择得属性
    public List<ServicePropModel> selectedSpecs = new ArrayList<>();
    //选中后的价格
    public String priceText = "";
    //已选择的属性文本
    public String propText = "";

    /**
     * A flat list that mixes attribute entries (title rows) with ServiceValueModel entries;
     * attribute A with values a1, a2 and attribute B with b1, b2, b3 give [A, a1, a2, B, b1, b2,
     * b3].
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the DialogFragment attaches the returned view to its own
        // window.
        View view = layoutInflater.inflate(R.layout.dialogfragment_service_sku, viewGroup, false);
        // 提示框的style，定义窗口的进入及退出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogBottomAnim;
        // Binding must come before initData and initListener, because both write to the bound view
        // fields.
        ButterKnife.bind(this, view);
        initData(getArguments());
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置屏幕的宽度为充满全屏
        if (null != getDialog()) {
            // The window exists by onStart, so its layout params can be changed here; without
            // MATCH_PARENT the dialog keeps its theme's default width.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp  = window.getAttributes();
            // 设置对话框居于底部显示
            lp.gravity = Gravity.BOTTOM;
            //设置宽度为屏幕的宽度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 提示框的主题
        setStyle(STYLE_NO_TITLE, R.style.dialog_edit);
    }

    /**
     * 初始化
     */
    public final void initData(Bundle arguments) {
        // Any exception, including a missing arguments bundle or service model, is caught and
        // logged, and the dialog shows whatever state was set before the failure.
        try {
            serviceInfo = arguments.getParcelable("comServiceInfoModel");
            // The image address is the credit base URL followed by the model's image path.
            ivProduct.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + serviceInfo.getSpuImg()));
            if (serviceInfo.getSkuList() != null && serviceInfo.getSkuList().size() > 0) {
                // Preselects the first SKU and copies its specs, so the labels and the adapter
                // open with a choice already made.
                selectedSku = serviceInfo.getSkuList().get(0);
                selectedSpecs.addAll(serviceInfo.getSkuList().get(0).getSpecsObj());
            }
            updatePriceAndProp();

            //适配底部产品属性列表
            for (int i = 0; serviceInfo.getAttrsObj() != null && i < serviceInfo.getAttrsObj().size(); i++) {
                items.add(serviceInfo.getAttrsObj().get(i));
                // Each value row stores i, the index of its owning attribute, as propPosition, so
                // the adapter can tie the value back to its title row.
                for (int j = 0; j < serviceInfo.getAttrsObj().get(i).getPropValues().size(); j++) {
                    ServiceValueModel serviceValueModel = new ServiceValueModel();
                    //属性名称
                    serviceValueModel.setName(serviceInfo.getAttrsObj().get(i).getPropName());
                    //属性值
                    serviceValueModel.setValue(serviceInfo.getAttrsObj().get(i).getPropValues().get(j));
                    serviceValueModel.setPropPosition(i);
                    items.add(serviceValueModel);
                }
            }

            propAdapter = new ServicePropAdapter(getContext(), items, serviceInfo, selectedSku, selectedSpecs);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 属性名称占满整行，属性值每行三个
                    boolean isTitle = propAdapter.getItemViewType(position) != 1;
                    // Rows whose view type is not 1 (the titles) span all three columns and value
                    // rows take one; for example, four values fill one row of three and a second
                    // row of one.
                    return isTitle ? layoutManager.getSpanCount() : 1;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(propAdapter);
            // The button is disabled when either list is null or empty, because no SKU can then be
            // chosen.
            if (serviceInfo.getAttrsObj() == null || serviceInfo.getSkuList() == null
                    || serviceInfo.getAttrsObj().size() == 0 || serviceInfo.getSkuList().size() == 0) {
                btnApply.setBackgroundResource(R.drawable.btn_no_buy);
                btnApply.setEnabled(false);
            } else {
                btnApply.setBackgroundResource(R.drawable.btn_buy);
                btnApply.setEnabled(true);
            }
        } catch (Exception e) {
            LoggerHolder.getLogger().v("ServiceSKUDialogFragment:initDate", e.toString());
        }
    }

    /**
     * 更新是否可以按钮（加减）颜色
     */
    public final void updateButtonColors() {
        // The minus button turns the divider colour at the lower bound 1 and the plus button at
        // the upper bound 99; otherwise both use the primary colour.
        if (quantity == 1) {
            tvSubtract.setTextColor(getResources().getColor(R.color.colorDivider));
        } else {
            tvSubtract.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (quantity == 99) {
            tvPlus.setTextColor(getResources().getColor(R.color.colorDivider));
        } else {
            tvPlus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * 事件处理
     */
    public final void initListener() {
        // 关闭对话框
        ivClose.setOnClickListener(e -> dismiss());

        //增加数量
        tvPlus.setOnClickListener(e -> {
            // Increments stop at 99; the number text and the button colours are refreshed only
            // when the value changes.
            if (quantity < 99) {
                quantity = quantity + 1;
                tvNumber.setText(quantity + "");
                updateButtonColors();
            }
        });

        //减少数量
        tvSubtract.setOnClickListener(e -> {
            // Decrements stop at 1, so the quantity never reaches zero.
            if (quantity > 1) {
                quantity = quantity - 1;
                tvNumber.setText(quantity + "");
                updateButtonColors();
            }
        });

        //跳转至订单页
        btnApply.setOnClickListener(e -> goToOrder());

        // 属性点击事件
        propAdapter.setListeners((position, type, propModel) -> {
        }, (position, type, skuIndex) -> {
            // The tapped skuIndex indexes the SKU list, and that SKU's specs replace the whole
            // previous selection.
            selectedSpecs.clear();
            //获取选中规格型号
            selectedSku = serviceInfo.getSkuList().get(skuIndex);
            // The tapped skuIndex is used directly as an index into the SKU list, so it must be
            // within that list.
            selectedSpecs.addAll(serviceInfo.getSkuList().get(skuIndex).getSpecsObj());
            updatePriceAndProp();
            // The adapter gets the updated selection and SKU, and then every row is redrawn so the
            // highlighted values follow the new SKU.
            propAdapter.setProps(selectedSpecs);
            propAdapter.setSku(selectedSku);
            propAdapter.notifyDataSetChanged();
        });

    }

    /**
     * 跳转到对应页面
     */
    public final void goToOrder() {
        // The order screen opens only from onSuccess, with the service model, the chosen SKU and
        // the quantity; onFailure sends the user to the login screen instead.
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String loginCode) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("comServiceInfoModel", serviceInfo);
                bundle.putParcelable("selectSKUModel", selectedSku);
                bundle.putInt("number", quantity);
                getContext().startActivity(new Intent(getContext(), ComServiceToOrderActivity.class).putExtras(bundle));
            }

            @Override
            public void onFailure(String errorMsg) {
                AppUtils.restartToLogin(getContext());
            }
        });
    }

    /**
     * 更新价格和属性
     */
    public final void updatePriceAndProp() {
        // 价格更新
        priceText = "";
        propText = "";
        // With no SKUs (or a null list) both texts stay empty, so the labels show only the currency
        // sign and empty quotes.
        if (serviceInfo.getSkuList() != null && serviceInfo.getSkuList().size() > 0) {
            // The price label shows the SKU price followed by "" (no formatting); the property
            // text joins the propValue of each spec with commas, so "Large" and "Blue" become
            // "Large,Blue" and the label reads 已选"Large,Blue".
            priceText = selectedSku.getPrice() + "";
            for (int i = 0; i < selectedSku.getSpecsObj().size(); i++) {
                if (propText == "") {
                    propText = selectedSku.getSpecsObj().get(i).getPropValue();
                } else {
                    propText = propText + "," + selectedSku.getSpecsObj().get(i).getPropValue();
                }
            }
        }
        //显示获取的商品价格、产品属性
        tvPrice.setText("¥"+priceText);
        tvProp.setText("已选\"" + propText + "\"");
    }

}
