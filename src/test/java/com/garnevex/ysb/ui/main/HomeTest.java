/*
 * Tests the home tab of MainTabActivity. setUp builds the activity and waits until the banner has
 * 3 entries, the news list 20 and the service list 21 items. It then advances the main looper by
 * 100 ms so posted work settles. tearDown resets BackendStandIn because a test edits its catalog.
 * The service list holds category headers, each followed by its services and ending with the
 * recommended group. Rows are read by adapter position, and tapShownBannerPage moves the banner
 * one page per call.
 */
package com.garnevex.ysb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.model.main.ComServiceCategoryModel;
import com.garnevex.ysb.model.main.ComServiceHoInfoModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.ui.comservice.ComServiceInfoActivity;
import com.garnevex.ysb.ui.common.WebViewActivity;
import com.garnevex.ysb.ui.financingservice.FinancingInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;

/** Home (banner, two tabs, pull-to-refresh) and home services (slots, groups, recommended). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept so a test can recreate the activity as a configuration change would.
     */
    ActivityController<MainTabActivity> controller;
    MainTabActivity main;
    MainFragment home;

    @Before
    public void setUp() {
        TestBackend.start();
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = controller.get();
        home = main.mainFragment;
        TestBackend.await(() -> home.bannerList.size() == 3 && home.newsFragment.newsList.size() == 20
                && home.serviceFragment.items.size() == 21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void homeShowsBannerAndTabsAndRefreshReloadsAll() {
        assertEquals(3, home.mBanner.getRealCount());
        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals("政策咨询", home.tabLayout.getTabAt(1).getText().toString());

        // Editing the catalog changes what the next load returns: one banner fewer and a new first
        // news title.
        BackendStandIn.catalog().getJSONArray("banners").remove(0);
        BackendStandIn.catalog().getJSONArray("news").getJSONObject(0).put("title", "刷新后的资讯");
        home.ptrFrame.setDurationToCloseHeader(0); // no scroll animation: the test clock stands still
        // Triggers the same reload that a pull would.
        home.ptrFrame.autoRefresh(true, 0);
        TestBackend.await(() -> home.bannerList.size() == 2);
        TestBackend.await(() -> !home.newsFragment.newsList.isEmpty()
                && "刷新后的资讯".equals(home.newsFragment.newsList.get(0).getTitle()));
        // lists are cleared before each reload, not appended to
        assertEquals(20, home.newsFragment.newsList.size());
        // The service list must come back to 21 as well, which shows it too is cleared before
        // reloading.
        TestBackend.await(() -> home.serviceFragment.items.size() == 21);
    }

    @Test
    public void afterAConfigurationChangeTheHomeLoadsAndRefreshes() {
        // recreate rebuilds the activity, so the fragment is a new instance and is read from the
        // controller again.
        controller.recreate();
        MainFragment again = controller.get().mainFragment;
        TestBackend.await(() -> again.bannerList.size() == 3 && again.serviceFragment.items.size() == 21);
        // reloadAll is called directly to show that the rebuilt fragment can still reload.
        again.reloadAll();
        TestBackend.await(() -> again.serviceFragment.items.size() == 21 && again.newsFragment.newsList.size() == 20);
    }

    @Test
    public void groupsThenRecommendedAndTheirTaps() {
        MainServiceFragment services = home.serviceFragment;
        List<MultiItemEntity> items = services.items;
        assertTrue(items.get(0) instanceof ComServiceCategoryModel);
        // Scanning back from the end finds the last category header, which is the recommended one.
        int recommended = items.size() - 1;
        while (!(items.get(recommended) instanceof ComServiceCategoryModel)) recommended--;
        assertEquals("推荐服务", ((ComServiceCategoryModel) items.get(recommended)).getCategoryName());
        // The row before it is a grouped service, so all groups come before the recommended
        // section.
        assertTrue(items.get(recommended - 1) instanceof ComServiceHoInfoModel);
        assertTrue(items.get(items.size() - 1) instanceof ComServiceInfoModel);
        assertEquals("工商服务", text(services, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, row(services, 0).findViewById(R.id.ll_sub_title).getVisibility());
        assertEquals("¥600.0起", text(services, 1, R.id.tv_product_price));
        // recommended + 1 is the first recommended service.
        assertEquals("免费核名", text(services, recommended + 1, R.id.tv_tag3));
        // the recommended header has no services of its own: a tap on it opens nothing
        assertEquals(View.GONE, row(services, recommended).findViewById(R.id.ll_sub_title).getVisibility());
        row(services, recommended).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Row 1 is the first grouped service, and its model's id is passed as the id extra.
        services.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ComServiceInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((ComServiceHoInfoModel) items.get(1)).getId(), detail.getIntExtra("id", 0));

        // A fixed group slot in the fragment starts the service detail with its own id.
        services.llGroupItem1.performClick();
        assertEquals(301, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));

        // Tapping the first category header switches to the company service tab instead of
        // starting an activity.
        services.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> true);
        assertEquals(R.id.navigation_com_service, main.navView.getSelectedItemId());
        // Index 1 is the company service tab, matching the tab order in MainTabActivity.
        assertEquals(1, main.currentTab);
    }

    private static View row(MainServiceFragment services, int position) {
        return services.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(MainServiceFragment services, int position, int id) {
        return ((TextView) row(services, position).findViewById(id)).getText().toString();
    }

    @Test
    public void tappingTheShownBannerPageOpensWhatItsTypeOpens() {
        // The three banner pages are, in order, a web page, service 101 and financing product 1,
        // and each call moves one page on.
        Intent web = tapShownBannerPage();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("loadUrl").endsWith("/pages/policy.html?banner=1"));
        Intent service = tapShownBannerPage();
        assertEquals(ComServiceInfoActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(101, service.getIntExtra("id", 0));
        Intent financing = tapShownBannerPage();
        assertEquals(FinancingInfoActivity.class.getName(), financing.getComponent().getClassName());
        assertEquals(1, financing.getIntExtra("orderId", 0));
    }

    /** Taps the page the banner shows, then turns it to the next page. */
    private Intent tapShownBannerPage() {
        ViewPager2 pager = home.mBanner.getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The pager's first child is its RecyclerView, and the holder at the current item is the
        // page on screen.
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();
        // The jump skips animation, and the idle that follows lets the tap's start be processed
        // before it is read.
        home.mBanner.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
