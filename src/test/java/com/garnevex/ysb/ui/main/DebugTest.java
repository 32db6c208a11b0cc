package com.garnevex.ysb.ui.main;

import com.garnevex.ysb.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        TestBackend.start();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        for (int i = 0; i < 100; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        System.out.println("DBG banners " + main.mainFragment.bannerList + " added " + main.mainFragment.isAdded() + " view " + main.mainFragment.getView());
        System.out.println("DBG items " + main.mainFragment.serviceFragment.items.size() + " news " + main.mainFragment.newsFragment.newsList.size());
    }
}
