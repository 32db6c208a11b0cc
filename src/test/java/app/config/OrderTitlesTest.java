package app.config;

import static org.junit.Assert.assertEquals;

import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;
import com.garnevex.ysb.model.mine.ListTitleModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The label rows of an order: payment rows only once paid, each pay type by its name. */
public class OrderTitlesTest {

    private static ComServiceOrderInfoModel order(String payType) {
        ComServiceOrderInfoModel model = new ComServiceOrderInfoModel();
        model.setEntName("示例科技");
        model.setOrderSn("SO1");
        model.setOrderAmount(200);
        model.setPayType(payType);
        return model;
    }

    private static List<String> titles(List<ListTitleModel> rows) {
        List<String> titles = new ArrayList<>();
        for (ListTitleModel row : rows) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    @Test
    public void unpaidOrderHasNoPaymentRows() {
        List<ListTitleModel> rows = OrderTitles.buildOrderTitles(false, order(null));
        assertEquals(List.of("企业名称", "订单金额", "优惠金额", "订单编号", "创建时间", "完成时间", "备注"), titles(rows));
        assertEquals("¥200.0", rows.get(1).getContent());
    }

    @Test
    public void paidOrderNamesItsPayType() {
        List<ListTitleModel> rows = OrderTitles.buildOrderTitles(true, order("transfer"));
        assertEquals(List.of("企业名称", "订单金额", "优惠金额", "实付金额", "支付方式", "订单编号",
                "支付流水号", "支付时间", "创建时间", "完成时间", "备注"), titles(rows));
        assertEquals("对公转账", rows.get(4).getContent());
        assertEquals("支付宝", OrderTitles.buildOrderTitles(true, order("ali")).get(4).getContent());
        assertEquals("微信", OrderTitles.buildOrderTitles(true, order("wx")).get(4).getContent());
        assertEquals("其他", OrderTitles.buildOrderTitles(true, order("card")).get(4).getContent());
    }
}
