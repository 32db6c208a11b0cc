package com.garnevex.ysb.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.ui.comservice.ComServiceInfoActivity;
import com.garnevex.ysb.ui.comservice.ServiceSKUDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;

/** J9: a property value is offered only where swapping it into the current choice meets a SKU. */
@RunWith(RobolectricTestRunner.class)
public class ServicePropAdapterTest {

    private ServiceSKUDialogFragment dialog;

    @Before
    public void setUp() {
        TestBackend.start();
        BackendStandIn.reset();
    }

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void valuesFollowTheSkusThatExist() {
        // service 101 without SKU 1014 (郊区 + 个人独资企业)
        for (Object s : BackendStandIn.catalog().getJSONArray("services")) {
            if (((JSONObject) s).getIntValue("id") == 101) ((JSONObject) s).getJSONArray("skuList").remove(3);
        }
        ComServiceInfoActivity info = Robolectric.buildActivity(ComServiceInfoActivity.class,
                new Intent().putExtra("id", 101)).setup().get();
        TestBackend.await(() -> info.serviceInfo.getSkuList() != null);
        info.btnApply.performClick();
        ShadowLooper.idleMainLooper();
        dialog = (ServiceSKUDialogFragment) info.getSupportFragmentManager().findFragmentByTag("ServiceSKUDialogFragment");

        // rows: 注册区域, 市区, 郊区, 公司类型, 有限责任公司, 个人独资企业; first SKU 1011 (市区, 有限责任公司)
        assertEquals("¥600.0", dialog.tvPrice.getText().toString());
        assertState(1, R.drawable.bg_select_p);
        assertState(2, R.drawable.bg_select_n);
        assertState(5, R.drawable.bg_select_n);
        assertEquals(ContextCompat.getColor(info, R.color.colorPrimary), cell(1).getCurrentTextColor());

        tap(5);
        assertEquals("¥700.0", dialog.tvPrice.getText().toString());
        assertState(5, R.drawable.bg_select_p);
        // 郊区 with 个人独资企业 has no SKU: drawn unavailable, a tap changes nothing
        assertState(2, R.drawable.bg_select_no);
        tap(2);
        assertEquals("¥700.0", dialog.tvPrice.getText().toString());

        tap(4);
        assertEquals("¥600.0", dialog.tvPrice.getText().toString());
        assertState(2, R.drawable.bg_select_n);
        tap(2);
        assertEquals("¥800.0", dialog.tvPrice.getText().toString());
        assertEquals(1013, dialog.selectedSku.getId());
    }

    private View row(int position) {
        RecyclerView list = dialog.mRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView cell(int position) {
        return row(position).findViewById(R.id.tv_values);
    }

    private void tap(int position) {
        row(position).performClick();
    }

    private void assertState(int position, int background) {
        TextView cell = cell(position);
        Drawable expected = ContextCompat.getDrawable(cell.getContext(), background);
        assertEquals(expected.getConstantState(), cell.getBackground().getConstantState());
    }
}
