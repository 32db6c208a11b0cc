package com.garnevex.ysb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** News list and news page; the web page a link in it opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void newsRowOpensItsPageAndALinkOpensTheWebPage() {
        TestBackend.login();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MainNewsFragment news = main.mainFragment.newsFragment;
        TestBackend.await(() -> news.newsList.size() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        news.newsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsInfoActivity.class.getName(), open.getComponent().getClassName());

        NewsInfoActivity page = Robolectric.buildActivity(NewsInfoActivity.class, open).setup().get();
        TestBackend.await(() -> page.tvDetail.getText().length() > 0);
        assertEquals("资讯详情", page.tvTitle.getText().toString());
        assertEquals(news.newsList.get(1).getTitle(), page.tvName.getText().toString());
        assertEquals(news.newsList.get(1).getCreateTime(), page.tvDate.getText().toString());
        assertTrue(page.tvDetail.getText().toString().startsWith(news.newsList.get(1).getTitle()));

        URLSpan link = ((Spanned) page.tvDetail.getText()).getSpans(0, page.tvDetail.length(), URLSpan.class)[0];
        link.onClick(page.tvDetail);
        Intent web = shadowOf(page).getNextStartedActivity();
        String url = link.getURL() + "&token=" + YSBApplication.getInstance().userPrefs.getToken();
        assertEquals(url, web.getStringExtra("loadUrl"));

        WebViewActivity webPage = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("企服宝", webPage.tvTitle.getText().toString());
        assertEquals(url, shadowOf(webPage.webView).getLastLoadedUrl());
    }
}
