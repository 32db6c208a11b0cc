package com.garnevex.ysb.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.BackendApi;
import app.callback.ApiCallback;
import backend.BackendStandIn;

/** J5: the home list mixes group headers (type 0), group services (1) and recommended services (2). */
@RunWith(RobolectricTestRunner.class)
public class MainGroupAdapterTest {

    private final List<String> clicks = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void setUp() {
        TestBackend.start();
        BackendStandIn.reset();
    }

    @Test
    public void headersAndServiceRowsBindAndReportTheirType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // filled the way MainServiceFragment does: groups first, then the recommended services
        List<MultiItemEntity> items = new ArrayList<>();
        load(items, cb -> BackendApi.getServiceGroups(host, cb));
        load(items, cb -> BackendApi.getRecommendedServices(host, cb));
        MainGroupAdapter adapter = new MainGroupAdapter(host, items);
        adapter.setListeners((p, t, m) -> clicks.add(p + "/" + t + "/" + m.getCategoryName()),
                (p, t, m) -> clicks.add(p + "/" + t + "/" + m.getId()),
                (p, t, m) -> clicks.add(p + "/" + t + "/" + m.getId()));
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);

        // 4 groups of 3 services, then the recommended header and its 4 services
        assertEquals(21, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(16));
        assertEquals(2, adapter.getItemViewType(17));

        assertEquals("工商服务", text(0, R.id.tv_title));
        assertEquals("公司注册变更一站办", text(0, R.id.tv_sub_title));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_sub_title).getVisibility());
        assertEquals("公司注册", text(1, R.id.tv_product_name));
        assertEquals("¥600.0起", text(1, R.id.tv_product_price));
        assertEquals("推荐服务", text(16, R.id.tv_title));
        assertEquals(View.GONE, row(16).findViewById(R.id.ll_sub_title).getVisibility());
        assertEquals("公司注册", text(17, R.id.tv_product_name));
        assertEquals("免费核名", text(17, R.id.tv_tag3));
        assertTrue(row(17).findViewById(R.id.tv_tag3).getVisibility() == View.VISIBLE);

        // the recommended header has no services of its own: a tap on it reports nothing
        for (int position : new int[]{0, 1, 16, 17}) {
            row(position).performClick();
        }
        assertEquals(List.of("0/0/工商服务", "1/1/101", "17/2/101"), clicks);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private static void load(List<MultiItemEntity> items, java.util.function.Consumer<ApiCallback<List<MultiItemEntity>>> request) {
        int before = items.size();
        boolean[] failed = new boolean[1];
        request.accept(new ApiCallback<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> result) {
                items.addAll(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                failed[0] = true;
            }
        });
        TestBackend.await(() -> items.size() > before || failed[0]);
    }
}
