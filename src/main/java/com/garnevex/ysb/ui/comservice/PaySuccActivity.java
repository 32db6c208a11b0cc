/*
 * Shows the result after a payment. It reads the order number and pay type from the intent, where
 * pay type 1 shows the confirm text and any other value shows the success title. A list of
 * recommended services is loaded from the backend into an adapter, and tapping one opens that
 * service by id. The back key is swallowed, so the user leaves through the two buttons. One button
 * closes any open transfer and pay-type screens, then opens the order details and finishes this
 * screen; the other returns to the main tab screen.
 */
package com.garnevex.ysb.ui.comservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.MainGroupAdapter;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.base.BaseActivity;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PaySuccActivity extends BaseActivity {
    @BindView(R.id.nScrollView)
    public NestedScrollView nScrollView;

    @BindView(R.id.tv_succ)
    public TextView tvSucc;

    @BindView(R.id.btn_to_order)
    public Button btnToOrder;

    @BindView(R.id.btn_back_main)
    public Button btnBackMain;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public MainGroupAdapter adapter;
    /**
     * Shared with the adapter, which is built on this same list. loadGroupItems appends into it in
     * place and then notifies the adapter.
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    public String orderNo;
    // 支付方式
    public int payType;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing "orderNo" extra becomes an empty string, so the order-details button always
        // has a non-null value to pass on.
        orderNo = getIntent().getStringExtra("orderNo") != null ? getIntent().getStringExtra("orderNo") : "";
        payType = getIntent().getIntExtra("payType", 0);

        adjustStatusView();
        if (payType == 1) {
            setTitleText(getString(R.string.pay_succ_confirm));
            tvSucc.setText(getString(R.string.pay_succ_confirm));
        } else {
            setTitleText(getResources().getString(R.string.pay_succ_title));
            tvSucc.setText(getString(R.string.pay_succ_title));
        }

        adapter = new MainGroupAdapter(mContext, items);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // 设置item
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        // Turning off nested scrolling lets the list scroll along with the outer NestedScrollView
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadGroupItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_succ);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the back key keeps the user on this screen; every other key goes to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void bindListeners() {
        // Only the third listener acts. It opens that service by id.
        adapter.setListeners((position, type, item) -> {
        }, (position, type, item) -> {
        }, (position, type, item) -> {
            startActivity(new Intent(mContext, ComServiceInfoActivity.class).putExtra("id", item.getId()));
        });


        btnBackMain.setOnClickListener(v -> {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainTabActivity back to the top and
            // closes the activities above it in the task.
            startActivity(new Intent(mContext, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });

        btnToOrder.setOnClickListener(v -> {
            // Closes the payment screens first, so backing out of the order details does not land
            // on them again.
            YSBApplication.finishActivitiesOf(TransferPayActivity.class);
            YSBApplication.finishActivitiesOf(ChoosePayTypeActivity.class);
            startActivity(new Intent(mContext, MineComOrderInfoActivity.class).putExtra("orderNo", orderNo));
            finish();
        });
    }

    public final void loadGroupItems() {
        BackendApi.getRecommendedServices(mContext, new ApiCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                // Appends rather than replacing, so each successful load adds to what is already
                // shown. On failure the list is left as it is and only refreshed.
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errMessage) {
                adapter.notifyDataSetChanged();
            }
        });
    }

}
