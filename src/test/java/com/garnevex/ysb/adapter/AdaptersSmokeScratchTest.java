package com.garnevex.ysb.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.model.comservice.ServiceImageModel;
import com.garnevex.ysb.model.financing.FileModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.model.main.NewsInfoModel;
import com.garnevex.ysb.model.mine.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import app.log.LoggerHolder;

@RunWith(RobolectricTestRunner.class)
public class AdaptersSmokeScratchTest {
    List<String> errors = new ArrayList<>();
    Activity host;

    RecyclerView show(BaseQuickAdapter<?, ?> a) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(a);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 5000);
        return list;
    }
    String t(RecyclerView l, int pos, int id) { return ((TextView) l.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString(); }
    int vis(RecyclerView l, int pos, int id) { return l.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).getVisibility(); }

    @Test
    public void all() {
        LoggerHolder.logger = new Logger() {
            public int v(String a, String b) { return 0; }
            public int d(String a, String b) { return 0; }
            public int i(String a, String b) { return 0; }
            public int w(String a, String b) { if (!a.contains("getProductLogo")) errors.add(a + b); return 0; }
        };
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ServiceImageModel> imgs = JSON.parseArray("[{\"imgUrl\":\"a.png\"},{\"imgUrl\":\"b.png\"}]", ServiceImageModel.class);
        ComImagesAdapter ci = new ComImagesAdapter(host, R.layout.adapter_com_images, imgs);
        RecyclerView l = show(ci);
        assertEquals(View.GONE, vis(l, 1, R.id.view_divider));
        List<ListTitleModel> titles = JSON.parseArray("[{\"title\":\"T\",\"content\":\"C\"}]", ListTitleModel.class);
        l = show(new ComOrderListAdapter(host, R.layout.adapter_order_info_list_title, titles));
        assertEquals("C", t(l, 0, R.id.tv_content));
        List<OperateRecordModel> recs = JSON.parseArray("[{\"createTime\":\"2021-05-06 12:34:56\",\"content\":\"A\"},{\"createTime\":\"2021-05-07 01:02:03\",\"content\":\"B\"}]", OperateRecordModel.class);
        l = show(new ComOrderOperateAdapter(host, R.layout.adapter_com_order_operate, recs));
        assertEquals("12:34:56", t(l, 0, R.id.tv_time));
        assertEquals(View.INVISIBLE, vis(l, 1, R.id.divider_down));
        assertEquals(View.VISIBLE, vis(l, 0, R.id.divider_down));
        List<ComServiceInfoModel> svcs = JSON.parseArray("[{\"spuName\":\"S\",\"spuTags\":\"a,b\",\"minSkuPrice\":5}]", ComServiceInfoModel.class);
        l = show(new ComServiceListAdapter(host, R.layout.item_service_info, svcs));
        assertEquals(View.INVISIBLE, vis(l, 0, R.id.tv_tag3));
        List<ComServiceOrderInfoModel> orders = JSON.parseArray("[{\"serviceTitle\":\"O\",\"status\":1,\"payStatus\":2,\"serviceSpecObj\":[{\"propValue\":\"x\"},{\"propValue\":\"y\"}]}]", ComServiceOrderInfoModel.class);
        l = show(new ComServiceOrderListAdapter(host, R.layout.adapter_mine_com_service_order_info, orders));
        assertEquals("支付中", t(l, 0, R.id.tv_status));
        assertEquals("x y", t(l, 0, R.id.tv_prop));
        List<CreditFixInfoModel> fixes = JSON.parseArray("[{\"punishSn\":\"P\",\"ex\":true},{\"punishFact\":\"F\"}]", CreditFixInfoModel.class);
        ConfirmCreditListAdapter cc = new ConfirmCreditListAdapter(host, R.layout.adapter_confirm_list, fixes);
        l = show(cc);
        assertEquals(View.GONE, vis(l, 1, R.id.tv_content));
        l.findViewHolderForAdapterPosition(1).itemView.performClick();
        l.layout(0, 0, 480, 5000);
        assertEquals(true, fixes.get(1).isEx());
        List<MultiItemEntity> att = new ArrayList<>();
        att.add(JSON.parseObject("{\"punishSn\":\"P\",\"needMaterial\":1,\"status\":2}", CreditFixInfoModel.class));
        att.add(JSON.parseObject("{\"name\":\"doc\",\"url\":\"files/a.pdf\"}", AttachModel.class));
        l = show(new CreditAttAdapter(host, att));
        assertEquals("doc.pdf", t(l, 1, R.id.tv_file_name));
        List<FileModel> files = JSON.parseArray("[{\"fileName\":\"\",\"fileType\":\"\"},{\"fileName\":\"a.pdf\",\"fileType\":\"file\",\"filePath\":\"content://x/a.pdf\"}]", FileModel.class);
        l = show(new FinancingFileAdapter(host, R.layout.adapter_financing_file, files));
        assertEquals(View.INVISIBLE, vis(l, 0, R.id.iv_del));
        List<FinancingListModel.DataBean.FinancinInfoModel> fin = JSON.parseArray("[{\"productName\":\"F\",\"productTag\":\"zz\",\"interestRateMin\":0.04,\"interestRateMax\":0.08,\"productAmountMax\":500000}]", FinancingListModel.DataBean.FinancinInfoModel.class);
        l = show(new FinancingListAdapter(host, R.layout.adapter_financing_service, fin));
        System.out.println("FIN: " + t(l, 0, R.id.tv_amount) + " | " + t(l, 0, R.id.tv_rate) + " | " + t(l, 0, R.id.tv_rate_percent));
        List<MyComInfoModel> coms = JSON.parseArray("[{\"companyName\":\"C\",\"uniformCode\":\"U\"}]", MyComInfoModel.class);
        l = show(new MyComListAdapter(host, R.layout.adapter_com_list, coms));
        assertEquals("统一社会信用代码:U", t(l, 0, R.id.tv_code));
        List<NewsInfoModel> news = JSON.parseArray("[{\"title\":\"N\",\"createTime\":\"2021-05-06 12:34:56\"}]", NewsInfoModel.class);
        l = show(new NewsAdapter(host, R.layout.adapter_news, news));
        System.out.println("NEWS: " + t(l, 0, R.id.tv_time));
        assertEquals(List.of(), errors);
    }
}
