package com.garnevex.ysb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Confirming the credit repair of an order in service. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobTest {

    private Intent confirmPage;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login();
        ActivityController<MineComOrderInfoActivity> order = Robolectric.buildActivity(MineComOrderInfoActivity.class,
                new Intent().putExtra("orderNo", OrderFixture.order(401, 4011, 1, true))).setup();
        TestBackend.await(() -> order.get().orderDetail != null);
        assertEquals("服务中", order.get().tvStatus.getText().toString());
        order.get().btnCreditConfirm.performClick();
        confirmPage = shadowOf(order.get()).getNextStartedActivity();
    }

    @Test
    public void confirmingSendsItAndTheOrderIsDone() {
        ConfirmCreditActivity confirm = Robolectric.buildActivity(ConfirmCreditActivity.class, confirmPage).setup().get();
        assertEquals(2, confirm.adapter.getItemCount());
        assertEquals("共2项授信内容", confirm.tvNumber.getText().toString());
        confirm.btnApply.performClick();
        TestBackend.await(confirm::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        MineComOrderInfoActivity order = Robolectric.buildActivity(MineComOrderInfoActivity.class,
                new Intent().putExtra("orderNo", confirm.allObjectModel.getOrderInfo().getOrderSn())).setup().get();
        TestBackend.await(() -> "已完成".equals(order.tvStatus.getText().toString()));
        assertEquals(View.GONE, order.btnCreditConfirm.getVisibility());
        assertEquals(4, order.attachItems.size());
    }

    @Test
    public void loggedOutConfirmLeadsToLogin() {
        YSBApplication.getInstance().clearLoginUser();
        ConfirmCreditActivity confirm = Robolectric.buildActivity(ConfirmCreditActivity.class, confirmPage).setup().get();
        confirm.btnApply.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
