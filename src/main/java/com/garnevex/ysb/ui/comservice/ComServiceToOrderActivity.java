/*
 * Runs the order screen for one chosen SKU of a service. initData reads the service, the SKU and
 * the starting quantity from intent extras. It then loads the user's companies in the background
 * and draws the product at once. The plus and minus labels keep the quantity between 1 and 99, and
 * each change recomputes the amount as price times quantity. The company comes either from that
 * background load or from a MyComInfoModel posted on the EventBus, and posted values replace the
 * current one. Submitting needs a company with a non-zero id and a login check, then sends the
 * order and opens ChoosePayTypeActivity with the new order number and amount.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.comservice.ServiceSkuModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.mine.MyComListActivity;
import com.garnevex.ysb.views.ClearTextEditText;

import app.utils.AppUtils;
import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务商品下单页面
 */
public class ComServiceToOrderActivity extends BaseActivity {
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;

    @BindView(R.id.iv_product)
    public SimpleDraweeView ivProduct;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_prop)
    public TextView tvProp;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_com)
    public TextView tvCom;

    @BindView(R.id.tv_subtract)
    public TextView tvSubtract;

    @BindView(R.id.tv_number)
    public TextView tvNumber;

    @BindView(R.id.tv_plus)
    public TextView tvPlus;

    @BindView(R.id.tv_amount)
    public TextView tvAmount;


    @BindView(R.id.et_remark)
    public ClearTextEditText etRemark;

    @BindView(R.id.btn_apply)
    public Button btnApply;

    /**
     * Quantity ordered. It starts from the "number" extra, and the plus and minus listeners only
     * move it within 1 to 99.
     */
    public int number = 1;

    /**
     * The SKU and service come from the "selectSKUModel" and "comServiceInfoModel" parcelable
     * extras in initData, and the display, amount and submit code read them without null checks.
     */
    public ServiceSkuModel skuModel;
    public ComServiceInfoModel comServiceInfo;

    /**
     * Stays null until a company is loaded or posted; submitWithLogin refuses to proceed while it
     * is null or its id is 0.
     */
    public MyComInfoModel myComInfo;

    /**
     * On a press, hides the soft keyboard when AppUtils.isOutsideEditTextBounds accepts the
     * focused view and the event, then dispatches the press normally through super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isOutsideEditTextBounds(v, event)) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);

    }

    /**
     * The layout is set and the views are bound before super.onCreate, so the bound fields already
     * exist when BaseActivity's own onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_service_to_order);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to tvCom. Each posted company overwrites
     * myComInfo, including one set by loadDefaultCom, and a null company name shows an empty
     * label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyComInfoModel model) {
        if(model!=null){
            myComInfo = model ;
            tvCom.setText(myComInfo.getCompanyName()!=null?myComInfo.getCompanyName():"");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());

        tvPlus.setOnClickListener(v -> {
            // Stops at 99; at that limit updateAmount greys the plus label.
            if (number < 99) {
                number += 1;
                tvNumber.setText("" + number);
                updateAmount();
            }
        });

        tvSubtract.setOnClickListener(v -> {
            // Stops at 1, so the quantity never reaches 0 through these labels.
            if (number > 1) {
                number -= 1;
                tvNumber.setText("" + number);
                updateAmount();
            }
        });

        btnApply.setOnClickListener(v -> {
            submitWithLogin();
        });

        tvCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the company list with the isSelect extra set to 1.
                startActivity(new Intent(mContext,MyComListActivity.class).putExtra("isSelect",1));
            }
        });
    }

    /**
     * The loading indicator is shown before the login check. On failure it is dismissed here and
     * the user is sent to login. On success, submitOrder dismisses it in both of its own
     * callbacks.
     */
    public final void submitWithLogin() {
        if(myComInfo!=null && myComInfo.getId()!=0){
            showLoading();
            YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    submitOrder();
                }

                @Override
                public void onFailure(String errMessage) {
                    dismissLoading();
                    AppUtils.restartToLogin(mContext);
                }
            });
        }else {
            Toast.makeText(mContext,mContext.getString(R.string.com_service_to_order_no_com), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The minus label turns grey at 1 and the plus label at 99; otherwise both use the primary
     * colour. The amount is the SKU price times the quantity, so a price of 50 with a quantity of
     * 3 shows 150 after the ¥ sign.
     */
    public final void updateAmount() {
        if (number == 1) {
            tvSubtract.setTextColor(getResources().getColor(R.color.colorDivider));
        } else {
            tvSubtract.setTextColor(getResources().getColor(R.color.colorPrimary));
        }


        if (number == 99) {
            tvPlus.setTextColor(getResources().getColor(R.color.colorDivider));
        } else {
            tvPlus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        tvAmount.setText("¥" + (skuModel.getPrice() * number));

    }

    /**
     * 获取我的企业，并取第一个作为默认企业
     */
    public final void loadDefaultCom(){
        // Errors are ignored, and an empty list leaves myComInfo and the label unchanged. The
        // reply is asynchronous, so it leaves a company already chosen through onMessageEvent.
        BackendApi.getCompanyList(mContext, false, new ApiCallback<List<MyComInfoModel>>() {
            @Override
            public void onSuccess(List<MyComInfoModel> data) {
                if(data!=null){
                    if(data.size()>0 && myComInfo==null){
                        myComInfo = data.get(0);
                        tvCom.setText(myComInfo.getCompanyName()!=null?myComInfo.getCompanyName():"");
                    }
                }
            }

            @Override
            public void onFailure(String errMessage) {

            }
        });
    }

    /**
     * The image URL is ApiUrls.creditBaseUrl with the SPU image path appended.
     */
    public final void showProductInfo() {
        // 展示商品信息
        String price = "";
        String prop = "";

        ivProduct.setImageURI(Uri.parse(ApiUrls.creditBaseUrl + comServiceInfo.getSpuImg()));
        tvName.setText(comServiceInfo.getSpuName());

        updateAmount();

        // Price and spec text are filled only when the service's SKU list is non-empty. Otherwise
        // tvPrice shows just ¥ and tvProp is empty, though the amount still uses skuModel.
        if (comServiceInfo.getSkuList().size() > 0) {
            price = "" + skuModel.getPrice();
            // Joins the SKU's spec values with commas, so the values Red and Large become
            // "Red,Large".
            for (int i = 0; i < skuModel.getSpecsObj().size(); i++) {
                if (prop == "") {
                    prop = skuModel.getSpecsObj().get(i).getPropValue();
                } else {
                    prop = prop + "," + skuModel.getSpecsObj().get(i).getPropValue();
                }
            }
        }
        tvPrice.setText("¥" + price);
        tvProp.setText(prop);

        tvNumber.setText("" + number);
        tvAmount.setText("¥" + (skuModel.getPrice() * number));
    }

    public final void submitOrder() {
        // Sends the company's id, uniform code and name, the service and SKU ids, the quantity and
        // the trimmed remark.
        BackendApi.submitServiceOrder(mContext, myComInfo.getId(),myComInfo.getUniformCode(),myComInfo.getCompanyName(),comServiceInfo.getId(), skuModel.getId(), number, etRemark.getText().toString().trim(), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                dismissLoading();
                // A code of 0 means success, and data.getData() carries the new order number. The
                // amount passed on is recomputed from the current price and quantity. Finishing
                // this screen keeps the user from returning to a submitted order.
                if (data.getCode() == 0) {
                    // 下单成功后跳转到选择支付方式页面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", data.getData());
                    bundle.putString("amount", "" + (skuModel.getPrice() * number));

                    startActivity(new Intent(mContext, ChoosePayTypeActivity.class).putExtras(bundle));
                    finish();
                } else
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errMessage) {
                dismissLoading();
                Toast.makeText(mContext, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus registration happens here, so company events are only handled once initView has
        // run.
        EventBus.getDefault().register(this);
        adjustStatusView();
        setTitleText(getResources().getString(R.string.com_service_to_order_title));
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        comServiceInfo = getIntent().getParcelableExtra("comServiceInfoModel");
        skuModel = getIntent().getParcelableExtra("selectSKUModel");
        number = getIntent().getIntExtra("number", 1);

        // The company load is asynchronous, while showProductInfo draws right away from the extras
        // read above.
        loadDefaultCom();

        showProductInfo();
    }
}
