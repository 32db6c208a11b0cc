package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.main.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** J7: the services tab pages through the list (10 a page, then the end), sorts and opens a row. */
@RunWith(RobolectricTestRunner.class)
public class ComServiceFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BackendStandIn.reset();
    }

    @Test
    public void pagesSortsAndOpensDetail() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.navigation_com_service).performClick();
        ComServiceFragment tab = main.comServiceFragment;
        for (int i = 0; i < 50; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println("DBG nav=" + main.navView.getSelectedItemId() + " com=" + R.id.navigation_com_service + " view=" + main.findViewById(R.id.navigation_com_service) + " cur=" + main.currentTab + " frags=" + main.fragments.size());
        System.out.println("DBG added=" + tab.isAdded() + " adapter=" + tab.adapter + " size=" + tab.dataList.size() + " ptr=" + tab.ptrFrame + " page=" + tab.pageNo + " refreshing=" + (tab.ptrFrame != null && tab.ptrFrame.isRefreshing()));
        TestBackend.await(() -> tab.adapter != null && tab.dataList.size() == 10);
        assertEquals(101, tab.dataList.get(0).getId());

        // 12 services: page 2 brings the last 2, page 3 is empty and ends the list
        RecyclerView list = tab.mRecyclerView;
        loadMore(list, tab);
        TestBackend.await(() -> tab.dataList.size() == 12);
        loadMore(list, tab);
        TestBackend.await(() -> tab.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(12, tab.dataList.size());
        assertEquals(4, tab.pageNo);

        // price sort: a fresh first page, cheapest first, and paging works again
        tab.tvSortPrice.performClick();
        TestBackend.await(() -> tab.pageNo == 2 && tab.dataList.size() == 10);
        assertEquals(203, tab.dataList.get(0).getId());
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), tab.tvSortPrice.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.colorTextLevel4), tab.tvSortDefault.getCurrentTextColor());
        loadMore(list, tab);
        TestBackend.await(() -> tab.dataList.size() == 12);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComServiceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(203, next.getIntExtra("id", 0));
    }

    private static void loadMore(RecyclerView list, ComServiceFragment tab) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(tab.adapter.getItemCount() - 1);
        list.layout(0, 0, 480, 800);
    }
}
