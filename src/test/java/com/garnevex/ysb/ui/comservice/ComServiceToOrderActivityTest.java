/*
 * Builds ComServiceToOrderActivity from a service fetched through BackendApi, its first SKU and a
 * quantity of 2. A logged-in user without a company is refused. A company picked in
 * MyComListActivity, opened in selection mode, then fills the company field, and submitting leads
 * to ChoosePayTypeActivity. The second test delivers a chosen company through onMessageEvent
 * before the page's own default-company reply arrives. It checks that the later default does not
 * replace the chosen one.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.ui.mine.MyComListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.BackendApi;

/** The order page refuses to submit without a company, takes one from the company list (kept over the default), submits. */
public class ComServiceToOrderActivityTest extends Shop {

    @Test
    public void choosesCompanyAndSubmits() {
        TestBackend.login();
        // TestBackend.call is used here as the value the callback receives, so the service is
        // complete before the intent is built.
        ComServiceInfoModel service = TestBackend.call(cb -> BackendApi.getServiceInfo(YSBApplication.getInstance(), 101, cb));
        Intent intent = new Intent().putExtra("comServiceInfoModel", service)
                .putExtra("selectSKUModel", service.getSkuList().get(0)).putExtra("number", 2);
        ComServiceToOrderActivity page = Robolectric.buildActivity(ComServiceToOrderActivity.class, intent).setup().get();
        assertEquals("公司注册", page.tvName.getText().toString());
        assertEquals("市区,有限责任公司", page.tvProp.getText().toString());
        // The first SKU costs 600.0, so a quantity of 2 shows ¥1200.0.
        assertEquals("¥1200.0", page.tvAmount.getText().toString());

        page.btnApply.performClick(); // the user has no company yet
        assertEquals(page.getString(R.string.com_service_to_order_no_com), ShadowToast.getTextOfLatestToast());

        // Shop.company gives the user a company, which the company list then shows as its main
        // one.
        String name = Shop.company().getCompanyName();
        page.tvCom.performClick();
        Intent select = shadowOf(page).getNextStartedActivity();
        // isSelect 1 opens the list in selection mode. Built from that same intent, a tap on the
        // main company hands it back to the order page.
        assertEquals(1, select.getIntExtra("isSelect", 0));
        MyComListActivity list = Robolectric.buildActivity(MyComListActivity.class, select).setup().get();
        TestBackend.await(() -> list.llMainCom.getVisibility() == View.VISIBLE);
        list.llMainCom.performClick();
        assertEquals(name, page.tvCom.getText().toString());

        // With a company set, submitting creates an order whose number starts with "SO". The total
        // goes on as amount, and the page finishes.
        page.btnApply.performClick();
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(ChoosePayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderNo").startsWith("SO"));
        assertEquals("1200.0", pay.getStringExtra("amount"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCompanyChosenBeforeTheDefaultArrivesStays() {
        TestBackend.login();
        YSBApplication app = YSBApplication.getInstance();
        Shop.company();
        // Index 1 is the second company, added after the one Shop.company made.
        MyComInfoModel second = Shop.companies("杭州第二科技有限公司", "91330100MA2TEST002").get(1);
        ComServiceInfoModel service = TestBackend.call(cb -> BackendApi.getServiceInfo(app, 101, cb));
        ComServiceToOrderActivity page = Robolectric.buildActivity(ComServiceToOrderActivity.class, new Intent()
                .putExtra("comServiceInfoModel", service).putExtra("selectSKUModel", service.getSkuList().get(0))).create().get();
        page.onMessageEvent(second); // picked in the list before the page's default company arrives
        TestBackend.<List<MyComInfoModel>>call(cb -> BackendApi.getCompanyList(app, false, cb)); // answered after the page's request
        // The page keeps the chosen company's id and name, so the later default reply did not
        // overwrite it.
        assertEquals(second.getId(), page.myComInfo.getId());
        assertEquals(second.getCompanyName(), page.tvCom.getText().toString());
    }
}
