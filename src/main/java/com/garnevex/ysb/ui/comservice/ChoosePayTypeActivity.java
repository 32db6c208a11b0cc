/*
 * Lets the user pay an order, identified by the "orderNo" and "amount" extras, through whichever
 * channels the backend lists as enabled. Alipay goes through a login check, then a backend
 * payOrder call whose returned data is handed to the Alipay SDK on a worker thread. The SDK result
 * is posted back to handler, which opens the success page on status "9000" and the order detail
 * page otherwise. The transfer row opens TransferPayActivity, WeChat only shows a toast, and the
 * back button asks before leaving for the order detail page.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.comservice.PayResult;
import com.garnevex.ysb.model.mine.PayChannelModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Map;

public class ChoosePayTypeActivity extends BaseActivity {

    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.ptr_frame)
    public PtrFrameLayout ptrFrame;
    @BindView(R.id.tv_ali)
    public TextView tvAli;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.tv_transfer)
    public TextView tvTransfer;
    @BindView(R.id.ll_alia)
    public LinearLayoutCompat llAlia;
    @BindView(R.id.ll_wechat)
    public LinearLayoutCompat llWechat;
    @BindView(R.id.ll_trans)
    public LinearLayoutCompat llTrans;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;

    /**
     * Read from the intent in initData; a missing extra becomes an empty string rather than null.
     */
    public String orderNo;
    public String amount;


    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to that
     * thread's looper and handleMessage runs on the UI thread, where starting activities is
     * allowed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what == 1 is the code payWithAlipay uses when it posts the SDK result map.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    startActivity(new Intent(mContext, PaySuccActivity.class).putExtra("orderNo", orderNo));
                    finish();
                } else {
                    // 支付失败
                    YSBApplication.finishActivitiesOf(TransferPayActivity.class);
                    startActivity(new Intent(mContext, MineComOrderInfoActivity.class).putExtra("orderNo", orderNo));
                    finish();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate(), so the bound fields
        // already exist for anything the base class runs from it.
        setContentView(R.layout.activity_choose_pay_type);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.pay_type_title));
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo") != null ? getIntent().getStringExtra("orderNo") : "";
        amount = getIntent().getStringExtra("amount") != null ? getIntent().getStringExtra("amount") : "";
        tvAmount.setText(amount);
        loadPayChannels();
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener((v) -> {
            showCancelDialog();
        });

        llAlia.setOnClickListener((v) -> {
            loginAndPayAlipay();
        });

        llWechat.setOnClickListener((v) -> {
            showWechatUnsupported();
        });

        llTrans.setOnClickListener((v) -> {
            goToTransfer();
        });
    }

    /**
     * Makes a row visible for each channel whose code is "ali", "wx" or "transfer" and whose
     * status is true. The row is labelled with the channel's name or, when that is null, a
     * built-in string. Other codes are ignored, and for duplicate codes the last one's name wins.
     * An empty or null list leaves the rows as they are.
     */
    public final void loadPayChannels() {
        BackendApi.getPayChannels(mContext, new ApiCallback<List<PayChannelModel>>() {
            @Override
            public void onSuccess(List<PayChannelModel> channels) {
                dismissLoading();
                if (channels != null && channels.size() > 0) {
                    for (PayChannelModel channel : channels) {
                        if (channel.getChannelCode().equals("ali") && channel.isChannelStatus()) {
                            llAlia.setVisibility(View.VISIBLE);
                            tvAli.setText(channel.getChannelName() != null ? channel.getChannelName() : getString(R.string.pay_type_alia));
                        }
                        if (channel.getChannelCode().equals("wx") && channel.isChannelStatus()) {
                            llWechat.setVisibility(View.VISIBLE);
                            tvWx.setText(channel.getChannelName() != null ? channel.getChannelName() : getString(R.string.pay_type_wechat));
                        }

                        if (channel.getChannelCode().equals("transfer") && channel.isChannelStatus()) {
                            llTrans.setVisibility(View.VISIBLE);
                            tvTransfer.setText(channel.getChannelName() != null ? channel.getChannelName() : getString(R.string.pay_type_trans));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String ex) {
                dismissLoading();
                Toast.makeText(mContext, ex, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public final void showCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.pay_type_dialog_content));

        // The positive button abandons payment and goes to the order detail page; the negative one
        // only closes the dialog, keeping the user here.
        builder.setPositiveButton(R.string.pay_type_dialog_cancel, (dialog, which) -> {
            goToOrderAfterPay();
        });

        builder.setNegativeButton(R.string.pay_type_dialog_goon, (dialog, which) -> {
        });

        final AlertDialog dialog = builder.create();

        dialog.show();
        // getButton returns the button only once the dialog is shown, so the colour is applied
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).
                setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    public final void showWechatUnsupported() {
        Toast.makeText(mContext, "暂不支持微信支付", Toast.LENGTH_SHORT).show();
    }

    public final void loginAndPayAlipay() {
        // The loading indicator started here is dismissed by the submitPayment callbacks, or on
        // login failure before the app restarts at the login screen.
        showLoading();
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String message) {
                onLoginSuccess(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                AppUtils.restartToLogin(mContext);
            }

            public void onLoginSuccess(String message) {
                submitPayment("ali");
            }
        });
    }

    public final void goToOrderAfterPay() {
        // Finishes any ComServiceToOrderActivity instances left in the stack, then replaces this
        // screen with the order detail page.
        YSBApplication.finishActivitiesOf(ComServiceToOrderActivity.class);
        startActivity(new Intent(mContext, MineComOrderInfoActivity.class).putExtra("orderNo", orderNo));
        finish();
    }

    public final void goToTransfer() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("amount", amount);
        // This screen is not finished, so it stays open underneath the transfer page.
        startActivity(new Intent(mContext, TransferPayActivity.class).putExtras(bundle));
    }


    public final void payWithAlipay(String payRequestParam) {
        // payV2 runs the SDK payment and returns its result map only when the payment ends. It
        // therefore runs on a new thread, and the map reaches the UI thread through handler with
        // what = 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ChoosePayTypeActivity.this);
            Map<String, String> result = alipay.payV2(payRequestParam, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Asks the backend to create a payment for orderNo. On code 0 with payType "ali", the response
     * data is the request string handed to payWithAlipay; any other type goes straight to the
     * order detail page. A non-zero code shows the server's message and a failed call shows the
     * error text; both leave the user on this screen.
     */
    public final void submitPayment(String payType) {
        BackendApi.payOrder(mContext, orderNo,
                payType, "", "", "",
                new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        dismissLoading();
                        if (data.getCode() == 0) {
                            if (payType == "ali") {
                                payWithAlipay(data.getData());
                            } else {
                                goToOrderAfterPay();
                            }
                        } else {
                            Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String ex) {
                        dismissLoading();
                        Toast.makeText(mContext, ex, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
