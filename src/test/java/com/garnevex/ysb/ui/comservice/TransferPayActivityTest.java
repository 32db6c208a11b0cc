/*
 * Drives TransferPayActivity from start to finish. Shop.order() creates a real order, and the
 * activity is built with its number and an amount as extras. The test walks the form's checks in
 * the order submit applies them, payer account first and then payment number, before a valid
 * submit starts PaySuccActivity.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Payee details and copy; payer account and name are checked; submit pays by transfer. */
public class TransferPayActivityTest extends Shop {

    @Test
    public void checksFormAndPays() {
        String orderNo = Shop.order();
        TransferPayActivity page = Robolectric.buildActivity(TransferPayActivity.class,
                new Intent().putExtra("orderNo", orderNo).putExtra("amount", "600.0")).setup().get();
        // The amount extra is shown exactly as given, with no reformatting.
        assertEquals("600.0", page.tvAmount.getText().toString());
        page.tvCopy.performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only checks that the copied payee text includes the receiving-account label, not the
        // whole clipboard content.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains(page.getString(R.string.trans_amount_to_account)));

        page.btnApply.performClick();
        // With both fields empty, the account message comes first, so the account is checked
        // before the payment number.
        assertEquals("请填写" + page.getString(R.string.trans_amount_from_account), ShadowToast.getTextOfLatestToast());
        page.etAccount.setText("6222 1111 2222 3333");
        page.btnApply.performClick();
        assertEquals("请填写" + page.getString(R.string.trans_amount_from_pay_no), ShadowToast.getTextOfLatestToast());
        // A failed check must not navigate anywhere.
        assertEquals(null, shadowOf(page).peekNextStartedActivity());

        page.etNo.setText("TR20240001");
        page.btnApply.performClick();
        // The valid submit completes asynchronously, so the test waits for an activity start
        // instead of asserting at once.
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent succ = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySuccActivity.class.getName(), succ.getComponent().getClassName());
        assertEquals(orderNo, succ.getStringExtra("orderNo"));
        // getIntExtra's default of 0 means a missing payType extra fails this check rather than
        // passing by accident.
        assertEquals(1, succ.getIntExtra("payType", 0));
    }
}
