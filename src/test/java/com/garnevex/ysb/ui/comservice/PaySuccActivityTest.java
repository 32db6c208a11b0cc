/*
 * Opens PaySuccActivity for order SO1 with payType 1 and checks its title. It waits for the
 * heading plus four recommended services and opens one by id. Back is ignored, and the two buttons
 * lead home with only FLAG_ACTIVITY_CLEAR_TOP or to the order detail, where the page finishes. A
 * second page opened with payType 0 shows pay_succ_title in tvSucc. open builds each page with the
 * same order number.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.ui.mine.MineComOrderInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The success page titles by pay type, lists recommended services, leads to the order or home. */
public class PaySuccActivityTest extends Shop {

    @Test
    public void recommendsAndLeads() {
        PaySuccActivity page = open(1);
        // payType 1 shows pay_succ_confirm as the title.
        assertEquals(page.getString(R.string.pay_succ_confirm), page.tvTitle.getText().toString());
        TestBackend.await(() -> page.items.size() == 5); // the heading and four recommended services
        RecyclerView list = page.mRecyclerView;
        list.measure(0, 0);
        // A layout 4000 tall binds all five rows. Position 1 is the first service, since position
        // 0 is the heading.
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(101, shadowOf(page).getNextStartedActivity().getIntExtra("id", 0));

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back down and up are both swallowed, so the page stays open.
        assertFalse(page.isFinishing());

        page.btnBackMain.performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP, with no other bits set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        page.btnToOrder.performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(MineComOrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SO1", order.getStringExtra("orderNo"));
        assertTrue(page.isFinishing());

        // payType 0 shows pay_succ_title in tvSucc instead.
        assertEquals(page.getString(R.string.pay_succ_title), open(0).tvSucc.getText().toString());
    }

    private static PaySuccActivity open(int payType) {
        return Robolectric.buildActivity(PaySuccActivity.class,
                new Intent().putExtra("orderNo", "SO1").putExtra("payType", payType)).setup().get();
    }
}
