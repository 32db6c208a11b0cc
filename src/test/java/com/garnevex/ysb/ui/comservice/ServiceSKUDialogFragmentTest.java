/*
 * Opens the SKU dialog of service 101 after removing one SKU from the catalog. Each property gets
 * a header row followed by its value rows. A value that would meet no SKU with the current choice
 * is drawn with bg_select_no and ignores taps. Changing one property moves the selection to the
 * matching SKU, its price and its label. Buying goes to LoginActivity when logged out, and after
 * login to ComServiceToOrderActivity with the service, the SKU and the quantity. A service whose
 * load failed opens a dialog with no SKU and buying disabled.
 */
package com.garnevex.ysb.ui.comservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.model.comservice.ServiceSkuModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.ui.common.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * Values chosen per property pick the matching SKU and its price, a value that meets no SKU is
 * unavailable, and buying needs a login.
 */
public class ServiceSKUDialogFragmentTest extends Shop {

    @Test
    public void choosesSkuByValuesAndBuys() {
        // service 101 without SKU 1013 (郊区 + 有限责任公司)
        for (Object s : BackendStandIn.catalog().getJSONArray("services")) {
            // Index 2 of skuList is the entry removed. The catalog changes before the page loads,
            // so the reply no longer contains it.
            if (((JSONObject) s).getIntValue("id") == 101) ((JSONObject) s).getJSONArray("skuList").remove(2);
        }
        ComServiceInfoActivity page = Robolectric.buildActivity(ComServiceInfoActivity.class,
                new Intent().putExtra("id", 101)).setup().get();
        // The SKU list arriving marks the detail as loaded.
        TestBackend.await(() -> page.serviceInfo.getSkuList() != null);
        page.btnApply.performClick();
        ShadowLooper.idleMainLooper();
        ServiceSKUDialogFragment sku = page.skuDialog;
        // The dialog starts on the first SKU, 1011 at ¥600.0.
        assertEquals("¥600.0", sku.tvPrice.getText().toString());
        assertEquals("已选\"市区,有限责任公司\"", sku.tvProp.getText().toString());

        // rows: [注册区域] 市区 郊区 [公司类型] 有限责任公司 个人独资企业
        // 郊区 with 有限责任公司 has no SKU: drawn unavailable, a tap changes nothing
        TextView suburb = row(sku.mRecyclerView, 2).findViewById(R.id.tv_values);
        // Drawables are distinct instances, so their constant states are compared.
        assertEquals(ContextCompat.getDrawable(page, R.drawable.bg_select_no).getConstantState(),
                suburb.getBackground().getConstantState());
        // Tapping the unavailable value leaves the selection on 1011.
        tap(sku.mRecyclerView, 2);
        assertEquals(1011, sku.selectedSku.getId());
        tap(sku.mRecyclerView, 5);
        // Position 5 switches the type, giving SKU 1012 at ¥700.0. That makes the suburb value
        // valid, so tapping it now gives 1014 at ¥900.0.
        assertEquals(1012, sku.selectedSku.getId());
        assertEquals("¥700.0", sku.tvPrice.getText().toString());
        tap(sku.mRecyclerView, 2);
        assertEquals(1014, sku.selectedSku.getId());
        assertEquals("已选\"郊区,个人独资企业\"", sku.tvProp.getText().toString());
        assertEquals("¥900.0", sku.tvPrice.getText().toString());
        sku.tvPlus.performClick();
        // The plus button raises the quantity from 1 to 2.
        assertEquals("2", sku.tvNumber.getText().toString());

        sku.btnApply.performClick(); // logged out: to login
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        TestBackend.login();
        // Logged in now, the same tap waits for the order page and passes service 101, SKU 1014
        // and quantity 2.
        sku.btnApply.performClick();
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(ComServiceToOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, order.<ComServiceInfoModel>getParcelableExtra("comServiceInfoModel").getId());
        assertEquals(1014, order.<ServiceSkuModel>getParcelableExtra("selectSKUModel").getId());
        assertEquals(2, order.getIntExtra("number", 0));
    }

    @Test
    public void buyBeforeTheDetailLoadsShowsNoSku() {
        ComServiceInfoActivity page = Robolectric.buildActivity(ComServiceInfoActivity.class,
                new Intent().putExtra("id", 999)).setup().get(); // no such service: the load fails
        // The failed load ends in a toast, which marks the page as done loading.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        page.btnApply.performClick();
        ShadowLooper.idleMainLooper();
        // With no SKU the price shows only the currency sign, and buying is disabled.
        assertEquals("¥", page.skuDialog.tvPrice.getText().toString());
        assertFalse(page.skuDialog.btnApply.isEnabled());
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out 2000 tall, so all six rows are bound before the holder at this
        // position is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
