/*
 * Each test places a fresh order with Shop.order and opens ChoosePayTypeActivity with its number
 * and an amount of 600.0. open waits until the transfer row is visible, which marks the pay
 * channels as loaded. One test checks the channels, the WeChat refusal, the transfer page's extras
 * and leaving by back after confirming. The other routes the Alipay result by the answer
 * PayTask.answerPaidInTests sets. assertLeftFor holds the rule both share: the next screen gets
 * the same orderNo and the page finishes.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pay channels from the stand-in; Alipay unpaid goes to the order, paid to the success page. */
public class ChoosePayTypeActivityTest extends Shop {

    /**
     * Set anew before every test, so each page pays its own order.
     */
    private String orderNo;

    @Before
    public void setUp() {
        orderNo = Shop.order();
    }

    @After
    public void tearDown() {
        // Resets the Alipay answer to unpaid, so a test that set it paid does not leak into the
        // next.
        PayTask.answerPaidInTests(false);
    }

    @Test
    public void channelsWechatTransferAndBack() {
        ChoosePayTypeActivity page = open();
        assertEquals("600.0", page.tvAmount.getText().toString());
        assertEquals("支付宝支付", page.tvAli.getText().toString());
        assertEquals(View.VISIBLE, page.llWechat.getVisibility());

        page.llWechat.performClick();
        assertEquals("暂不支持微信支付", ShadowToast.getTextOfLatestToast());

        page.llTrans.performClick();
        Intent transfer = shadowOf(page).getNextStartedActivity();
        assertEquals(TransferPayActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer page gets the same order number and the amount passed in, as a string.
        assertEquals(orderNo, transfer.getStringExtra("orderNo"));
        assertEquals("600.0", transfer.getStringExtra("amount"));

        // Back asks for confirmation first. After confirming, idling lets the page leave for the
        // order detail.
        page.ivBack.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertLeftFor(page, MineComOrderInfoActivity.class);
    }

    @Test
    public void alipayResultRouting() {
        ChoosePayTypeActivity unpaid = open();
        unpaid.llAlia.performClick();
        // Unpaid, which is the answer tearDown restores, leads back to the order detail. Paid
        // leads to PaySuccActivity.
        assertLeftFor(unpaid, MineComOrderInfoActivity.class);

        PayTask.answerPaidInTests(true);
        ChoosePayTypeActivity paid = open();
        paid.llAlia.performClick();
        assertLeftFor(paid, PaySuccActivity.class);
    }

    private ChoosePayTypeActivity open() {
        ChoosePayTypeActivity page = Robolectric.buildActivity(ChoosePayTypeActivity.class,
                new Intent().putExtra("orderNo", orderNo).putExtra("amount", "600.0")).setup().get();
        // The transfer row appears only once the channels reply has been applied.
        TestBackend.await(() -> page.llTrans.getVisibility() == View.VISIBLE);
        return page;
    }

    private void assertLeftFor(ChoosePayTypeActivity page, Class<?> next) {
        // Waits because the next screen starts only after the pay result is known.
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        assertTrue(page.isFinishing());
    }
}
