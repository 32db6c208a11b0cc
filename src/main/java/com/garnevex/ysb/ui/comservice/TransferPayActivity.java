/*
 * Lets the user pay an order by bank transfer: it shows the amount, copies the receiving account
 * details and collects the payer's name and account number. submitPayment checks that both fields
 * are not blank, shows loading and checks login; transfer then sends payOrder with type
 * "transfer". A response code of 0 opens PaySuccActivity and closes this screen, while any other
 * code or a request failure hides loading and toasts the message. orderNo is read once in initData
 * and used both for the request and for the success screen.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.views.ClearTextEditText;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;

/**
 * 转账
 */
public class TransferPayActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.et_account)
    public ClearTextEditText etAccount;
    @BindView(R.id.et_no)
    public ClearTextEditText etNo;
    @BindView(R.id.et_remarks)
    public ClearTextEditText etRemarks;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.btn_apply)
    public Button btnApply;

    /**
     * Defaults to "" when the intent carries no "orderNo" extra.
     */
    public String orderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_pay);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        btnApply.setOnClickListener(v -> {
            submitPayment();
        });

        tvCopy.setOnClickListener(v -> {
            // The copied text is the account name, account number and bank string resources joined
            // with commas.
            AppUtils.copyToClipboard(mContext, mContext.getString(R.string.trans_amount_to_account_name)
                    + "," + mContext.getString(R.string.trans_amount_to_account) + "," + mContext.getString(R.string.trans_amount_to_bank));
            Toast.makeText(mContext, mContext.getString(R.string.trans_amount_copy_succ), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 提交
     */
    public final void submitPayment() {
        //付方名称
        if (etAccount.getText().toString().trim().equals("")) {
            // Each blank-field toast puts a shared prefix string in front of that field's label;
            // input is trimmed, so whitespace alone counts as blank.
            Toast.makeText(mContext, mContext.getString(R.string.com_null_pls) + mContext.getString(R.string.trans_amount_from_account), Toast.LENGTH_SHORT).show();
            return;
        }
        //付方账号
        if (etNo.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, mContext.getString(R.string.com_null_pls) + mContext.getString(R.string.trans_amount_from_pay_no), Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading is dismissed on every path: here on login failure, or in both callbacks of
        // transfer.
        showLoading();
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String loginCode) {
                transfer("transfer");
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                AppUtils.restartToLogin(mContext);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getResources().getString(R.string.pay_type_trans));
        ivBack.setVisibility(View.VISIBLE);
        Spanned spanned;
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(getString(R.string.trans_amount_copy), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(getString(R.string.trans_amount_copy));
        }
        tvCopy.setText(spanned);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null for a missing key, so the null check guards the fallback to
        // "".
        orderNo = getIntent().getStringExtra("orderNo") != null ? getIntent().getStringExtra("orderNo") : "";
        if (getIntent().getStringExtra("amount") != null) {
            tvAmount.setText(getIntent().getStringExtra("amount"));
        }
    }

    /**
     * 跳转至支付成功页面
     */
    public final void goToPaySuccess(String orderNo) {

        // Passes the order number and payType 1 on to the success screen; finish removes this
        // screen, so Back does not return to the transfer form.
        startActivity(new Intent(mContext, PaySuccActivity.class)
                .putExtra("orderNo", orderNo)
                .putExtra("payType", 1));
        finish();

    }

    /**
     * 选择转账
     */
    public final void transfer(String type) {
        BackendApi.payOrder(mContext, orderNo, type, etAccount.getText().toString().trim(), etNo.getText().toString().trim(), "", new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                dismissLoading();
                // Only code 0 counts as success; any other code shows the server's message and
                // leaves the form open for another try.
                if (model.getCode() == 0) {
                    goToPaySuccess(orderNo);
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击空白处键盘隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if the focused view is judged outside the edit text bounds, the soft
        // keyboard is hidden before normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isOutsideEditTextBounds(v, ev)) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and reach onTouchEvent only when no view consumed
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
