/*
 * Checks the mine tab of MainTabActivity logged out and logged in. Logged out, the name row and
 * the order entry lead to LoginActivity. The test then logs in and creates a company and 100
 * service orders through BackendApi. A pause/resume reloads the tab, which then shows the mobile,
 * the not-certified text and the capped unpaid badge, and its entries lead to their own screens.
 * Clearing the user and resuming again restores the logged-out title. The clicked helper turns
 * each tap into the single intent it started.
 */
package com.garnevex.ysb.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.common.WebViewActivity;
import com.garnevex.ysb.ui.main.MainTabActivity;
import com.garnevex.ysb.ui.mine.AboutUsActivity;
import com.garnevex.ysb.ui.mine.MineFragment;
import com.garnevex.ysb.ui.mine.MineServiceComListActivity;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.BackendApi;
import app.callback.ApiCallback;

/** The mine tab logged out and logged in, its badges and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Set inside the test and read by clicked, so clicked works only once the activity has been
     * built.
     */
    private MainTabActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Peeks while waiting so the intent stays queued, then takes it with getNextStartedActivity,
     * leaving the queue empty for the next tap.
     */
    private Intent clicked(View entry) {
        entry.performClick();
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mineTabFollowsTheLoginAndItsEntriesNeedIt() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = controller.get();
        main.navView.setSelectedItemId(R.id.navigation_mine);
        MineFragment mine = main.mineFragment;
        // Two banner items mark the tab's first load as done.
        TestBackend.await(() -> mine.banner != null && mine.banner.getRealCount() == 2);
        assertEquals(main.getString(R.string.mine_no_login_title), mine.tvName.getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The loop just above drained the intents started during setup, so each clicked call reads
        // only its own tap's intent. About us needs no login.
        assertEquals(LoginActivity.class.getName(), clicked(mine.llIsLogin).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), clicked(mine.llOrder).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), clicked(mine.llAboutus).getComponent().getClassName());

        // logged in with 100 unpaid orders: the name, the not-certified text and "99+"
        String mobile = TestBackend.login();
        YSBApplication app = YSBApplication.getInstance();
        // A one-element array lets the anonymous callback count replies. The waits expect 1 after
        // the company and 101 after the 100 orders.
        int[] done = {0};
        ApiCallback<BaseModel> counted = new ApiCallback<BaseModel>() {
            // The reply's msg is the assert message, so a non-zero code shows why it was refused.
            // A failure ends the test through fail.
            public void onSuccess(BaseModel b) { assertEquals(b.getMsg(), 0, b.getCode()); done[0]++; }
            public void onFailure(String e) { fail(e); }
        };
        String code = "91330100MA2B00000X";
        // The company goes first and must be saved before the orders that name it by code are
        // sent.
        BackendApi.saveCompany(app, 0, "示例科技", code, "张三", "330102199001011234", "", 1, "省", 2, "市", 3, "区", 4, "街道", counted);
        TestBackend.await(() -> done[0] == 1);
        // 100 orders put the unpaid count above 99, which the badge shows as "99+".
        for (int i = 0; i < 100; i++) BackendApi.submitServiceOrder(app, 0, code, "", 101, 1011, 1, "", counted);
        TestBackend.await(() -> done[0] == 101);
        // Pause and resume make the tab reload. The unpaid badge turning visible marks the reload
        // as done.
        controller.pause().resume();
        TestBackend.await(() -> mine.tvCountWaitPay.getVisibility() == View.VISIBLE);
        assertEquals(mobile, mine.tvName.getText().toString());
        assertEquals(main.getString(R.string.mine_no_cer), mine.tvCompany.getText().toString());
        assertEquals("99+", mine.tvCountWaitPay.getText().toString());
        // With nothing awaiting delivery or completed, those badges are INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, mine.tvCountWaitDelivery.getVisibility());
        assertEquals(View.INVISIBLE, mine.tvCountServiceComplet.getVisibility());
        assertEquals(MyComListActivity.class.getName(), clicked(mine.llIsLogin).getComponent().getClassName());
        assertEquals(MineServiceComListActivity.class.getName(), clicked(mine.llOrder).getComponent().getClassName());
        Intent web = clicked(mine.llFinancing);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The financing page URL ends with the current token as its last parameter.
        assertTrue(web.getStringExtra("loadUrl").endsWith("&token=" + app.userPrefs.getToken()));

        app.clearLoginUser();
        controller.pause().resume();
        // The resume's work runs on idle here because there is no visible change to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.mine_no_login_title), mine.tvName.getText().toString());
        assertEquals(View.INVISIBLE, mine.tvCountWaitPay.getVisibility());
    }
}
