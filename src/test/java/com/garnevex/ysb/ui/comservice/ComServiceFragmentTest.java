/*
 * Opens the services tab of MainTabActivity and pages through 12 services, 10 per page, until an
 * empty third page ends the list. It then switches to price sort, which starts again from the
 * first page and can page once more, and opens the first row's detail. loadMore makes the
 * RecyclerView bind its last row so the adapter's load-more module asks for the next page. Waits
 * during the pull-to-refresh animation use awaitAnimated, because that header keeps the main
 * looper busy.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.main.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The services tab pages through the list (10 a page, then the end), sorts and opens a row. */
public class ComServiceFragmentTest extends Shop {

    @Test
    public void pagesSortsAndOpensDetail() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.navigation_com_service).performClick();
        ComServiceFragment tab = main.comServiceFragment;
        // The first page holds 10 rows, and in default order service 101 comes first.
        TestBackend.await(() -> tab.adapter != null && tab.dataList.size() == 10);
        assertEquals(101, tab.dataList.get(0).getId());

        // 12 services: page 2 brings the last 2, page 3 is empty and ends the list
        RecyclerView list = tab.mRecyclerView;
        loadMore(list, tab);
        TestBackend.await(() -> tab.dataList.size() == 12);
        loadMore(list, tab);
        TestBackend.await(() -> tab.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(12, tab.dataList.size());
        // pageNo is one past the last page requested: page 1 makes it 2, page 2 makes it 3, and
        // the empty page 3 makes it 4.
        assertEquals(4, tab.pageNo);

        // price sort: a fresh first page, cheapest first, and paging works again (a new refresh
        // starts only once the last one has completed, which ptr holds for its minimum time)
        awaitAnimated(() -> !tab.ptrFrame.isRefreshing());
        tab.tvSortPrice.performClick();
        // pageNo back at 2 with 10 rows shows the sort restarted from page 1. Service 203 is the
        // cheapest.
        awaitAnimated(() -> tab.pageNo == 2 && tab.dataList.size() == 10);
        assertEquals(203, tab.dataList.get(0).getId());
        // The active sort is drawn in colorPrimary and the inactive one in colorTextLevel4.
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), tab.tvSortPrice.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.colorTextLevel4), tab.tvSortDefault.getCurrentTextColor());
        loadMore(list, tab);
        awaitAnimated(() -> tab.dataList.size() == 12);

        // Scrolling back and laying out again gives row 0 a view holder that can be clicked.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(203, next.getIntExtra("id", 0));
    }

    /** TestBackend.await with a running clock: the refresh header animates by reposting itself at once. */
    private static void awaitAnimated(BooleanSupplier cond) {
        // A wall-clock limit of 10 seconds, so a condition that never holds fails instead of
        // hanging.
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for the backend", System.currentTimeMillis() < end);
            // Runs one queued task at a time and moves the clock on 5 ms. An idle() call could
            // never return while the header keeps reposting itself at once.
            if (!looper.isIdle()) looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        }
    }

    private static void loadMore(RecyclerView list, ComServiceFragment tab) {
        // Measures and lays out at a fixed 480 by 800 both before and after the scroll, so the
        // last row actually gets bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(tab.adapter.getItemCount() - 1);
        list.layout(0, 0, 480, 800);
    }
}
