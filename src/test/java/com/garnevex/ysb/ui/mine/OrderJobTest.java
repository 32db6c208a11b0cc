package com.garnevex.ysb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.comservice.ChoosePayTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My service orders - the list, an order's rows and the actions its status allows. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static MineComOrderInfoActivity open(String orderNo) {
        MineComOrderInfoActivity info = Robolectric.buildActivity(MineComOrderInfoActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
        TestBackend.await(() -> info.orderDetail != null);
        return info;
    }

    @Test
    public void unpaidOrderFromTheListCanBePaidOrCancelled() {
        String orderNo = OrderFixture.order(101, 1011, 1, false);
        MineServiceComListActivity list = Robolectric.buildActivity(MineServiceComListActivity.class).setup().visible().get();
        TestBackend.await(() -> list.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(orderNo, opened.getStringExtra("orderNo"));

        MineComOrderInfoActivity info = Robolectric.buildActivity(MineComOrderInfoActivity.class, opened).setup().get();
        TestBackend.await(() -> "待支付".equals(info.tvStatus.getText().toString()));
        assertEquals(7, info.orderListItems.size());
        info.btnPay.performClick();
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(ChoosePayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, pay.getStringExtra("orderNo"));
        assertEquals("600.0", pay.getStringExtra("amount"));

        assertEquals("取消订单", info.btnCancelOrder.getText().toString());
        info.btnCancelOrder.performClick();
        confirm();
        TestBackend.await(() -> "已取消".equals(info.tvStatus.getText().toString()));
        assertEquals(View.GONE, info.btnCancelOrder.getVisibility());
        assertEquals(View.GONE, info.btnPay.getVisibility());
        assertEquals(2, info.operateAdapter.getItemCount());
    }

    @Test
    public void paidOrderOffersRefundThenItsWithdrawalAttachmentsAndTheAgent() {
        MineComOrderInfoActivity info = open(OrderFixture.order(101, 1011, 2, true));
        assertEquals("待受理", info.tvStatus.getText().toString());
        assertEquals(" x 2", info.tvNumber.getText().toString());
        assertEquals(11, info.orderListItems.size());
        assertEquals("对公转账", info.orderListItems.get(4).getContent());
        assertEquals(View.GONE, info.btnPay.getVisibility());
        assertEquals(View.GONE, info.btnCreditConfirm.getVisibility());

        assertEquals("申请退款", info.btnCancelOrder.getText().toString());
        info.btnCancelOrder.performClick();
        confirm();
        TestBackend.await(() -> "退款中".equals(info.tvStatus.getText().toString()));
        assertEquals("取消退款", info.btnCancelOrder.getText().toString());
        info.btnCancelOrder.performClick();
        confirm();
        TestBackend.await(() -> "待受理".equals(info.tvStatus.getText().toString()));

        // an attached file is downloaded from the file host and opened
        assertEquals(View.VISIBLE, info.llAtt.getVisibility());
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.attRecyclerView.measure(0, 0);
        info.attRecyclerView.layout(0, 0, 1000, 2000);
        info.attRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(info).getNextStartedActivity().getAction());

        info.btnCallAgent.performClick();
        TestBackend.await(() -> info.callAgentDialog != null && info.callAgentDialog.isAdded());
        assertEquals("img/agent-9001-qr.png", info.callAgentDialog.getArguments().getString("qrCodeUrl"));
    }

    @Test
    public void unpaidCreditRepairOrderWithoutItsRepairListIsShown() {
        MineComOrderInfoActivity info = open(OrderFixture.order(401, 4011, 1, false));
        assertEquals("待支付", info.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, info.btnPay.getVisibility());
    }

    @Test
    public void theAgentDialogOpensWhenTheOrderFailedToLoad() {
        MineComOrderInfoActivity info = Robolectric.buildActivity(MineComOrderInfoActivity.class,
                new Intent().putExtra("orderNo", "SO0")).setup().get();
        info.btnCallAgent.performClick();
        TestBackend.await(() -> info.callAgentDialog != null && info.callAgentDialog.isAdded());
        assertEquals("", info.callAgentDialog.getArguments().getString("qrCodeUrl"));
    }
}
