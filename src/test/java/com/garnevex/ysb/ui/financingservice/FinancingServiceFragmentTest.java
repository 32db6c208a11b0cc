/*
 * Checks the financing tab of MainTabActivity. Selecting the tab shows FinancingServiceFragment,
 * whose adapter fills with a first page of 10 products. The first row's fields come from the
 * product, and a row tap starts FinancingInfoActivity with the product model. Scrolling to the
 * last row loads the second page, bringing the total to 12.
 */
package com.garnevex.ysb.ui.financingservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.ui.main.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The financing tab lists products page by page and opens a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class FinancingServiceFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BackendStandIn.reset();
    }

    @Test
    public void listsPagesAndOpensDetail() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.navigation_financing_service).performClick();
        FinancingServiceFragment tab = main.financingServiceFragment;
        // The adapter may still be null right after the tab is selected, so the wait checks both
        // the adapter and its size.
        TestBackend.await(() -> tab.adapter != null && tab.adapter.getData().size() == 10);

        RecyclerView list = tab.mRecyclerView;
        list.measure(0, 0);
        // A tall layout makes holders exist for the rows read below, since an unmeasured
        // RecyclerView has none.
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("经营快贷", text(row, R.id.tv_name));
        assertEquals("100", text(row, R.id.tv_amount));
        // The rate range and its percent sign are separate views, joined here for one comparison.
        assertEquals("4.35-6.5%", text(row, R.id.tv_rate) + text(row, R.id.tv_rate_percent));
        assertEquals("高人气", text(row, R.id.tv_tag));
        row.performClick();
        // The start is read at once, so the tap opens the detail without a backend round trip.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FinancingInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.<FinancingListModel.DataBean.FinancinInfoModel>getParcelableExtra("financinInfoModel").getId());

        // load-more: the last row brings page 2 (12 products in all)
        list.scrollToPosition(tab.adapter.getItemCount() - 1);
        // Page 2 adds 2 products, so 10 plus 2 gives 12; the wait ends once they are appended.
        TestBackend.await(() -> tab.adapter.getData().size() == 12);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
