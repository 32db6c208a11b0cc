/*
 * Shows the credit items carried by a parceled model from the launching intent as a list with a
 * highlighted item count, and submits a confirmation for that model's order. Pressing apply first
 * asks the application whether a user is logged in: if so it calls the backend confirm endpoint
 * with the order sn, and if not it opens the login screen. A loading indicator covers the request
 * and is dismissed on every response path.
 */
package com.garnevex.ysb.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.ConfirmCreditListAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.mine.ComSerAllObjectModel;
import com.garnevex.ysb.model.mine.CreditFixInfoModel;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.common.LoginActivity;

import app.api.BackendApi;
import app.utils.AppUtils;
import app.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class ConfirmCreditActivity extends BaseActivity {
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;
    @BindView(R.id.tv_number)
    public TextView tvNumber;

    /**
     * Set only from the intent extra in initView; null when the extra is missing, in which case
     * the list and count stay empty.
     */
    public ComSerAllObjectModel allObjectModel;
    public ConfirmCreditListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is filled once, before the adapter is created.
     */
    public List<CreditFixInfoModel> creditItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs, so the bound fields
        // are populated before the base class's creation logic executes.
        setContentView(R.layout.activity_confirm_credit);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        allObjectModel = getIntent().getParcelableExtra("comSerAllObjectModel");
        adjustStatusView();
        setTitleText(getResources().getString(R.string.credit_confirm_title));
        ivBack.setVisibility(View.VISIBLE);
        if (allObjectModel!=null && allObjectModel.getCreditFixInfo()!=null) {
            creditItems.addAll(allObjectModel.getCreditFixInfo());
            adapter =
                    new ConfirmCreditListAdapter(mContext, R.layout.adapter_confirm_list, creditItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(layoutManager);
            // The list sits inside a NestedScrollView, so turning off its own nested scrolling
            // lets the outer view scroll the whole page smoothly.
            mRecyclerView.setNestedScrollingEnabled(false);
            String strNumber = String.format(getString(R.string.credit_confirm_number),
                    allObjectModel.getCreditFixInfo().size());
            // With 12 items the count string "12" has length 2, so the span covers indices 1 to 3
            // (end exclusive), the two digits. This holds only if the formatted text puts the
            // count right after its first character.
            SpannableString spannableString = new SpannableString(strNumber);
            // Highlight the count, which follows the first character of the text
            spannableString.setSpan(
                    new TextAppearanceSpan(this, R.style.ComInfoPlusBlue),
                    1,
                    1 + ("" + allObjectModel.getCreditFixInfo().size()).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNumber.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public void bindListeners() {
        ivBack.setOnClickListener(v -> finish());
        // Apply does not call the backend directly; it goes through the login check first.
        btnApply.setOnClickListener(v -> checkLoginThenConfirm());
    }

    /**
     * On failure the login screen opens, and confirmation is not retried automatically; the user
     * must press apply again after logging in.
     */
    public final void checkLoginThenConfirm() {
        YSBApplication.getInstance().runIfLoggedIn(new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                confirmCredit();
            }

            @Override
            public void onFailure(String errorMsg) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    /**
     * Requires allObjectModel and its order info to be set; the order sn is the only order data
     * sent with the request.
     */
    public final void confirmCredit() {
        showLoading();
        BackendApi.confirmCredit(mContext, allObjectModel.getOrderInfo().getOrderSn(),
                new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // A response code of 0 counts as success; the activity finishes, and the
                        // toast is still shown because it uses the context captured before
                        // finishing.
                        if (baseModel.getCode()==0) {
                            finish();
                            Toast.makeText(
                                    mContext,
                                    "\u786e\u8ba4\u6210\u529f",
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // Any other code shows the server's message and keeps the screen open
                            // so the user can retry.
                            Toast.makeText(
                                    mContext,
                                    baseModel.getMsg(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // Called in both branches so the loading indicator never stays up after a
                        // response.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Transport or callback failures show the error text and also leave the
                        // screen open.
                        Toast.makeText(
                                mContext,
                                errorMsg,
                                Toast.LENGTH_SHORT)
                                .show();
                        dismissLoading();
                    }
                });
    }
}
