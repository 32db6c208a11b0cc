/*
 * Builds a paid order with each pay type and reads row 4 of buildOrderTitles, the pay type row.
 * "ali" and "wx" have their own names, and any other code such as "card" falls to the generic one.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;

import org.junit.Test;

/** The pay type row of a paid order names the pay types that the order tests don't take. */
public class OrderTitlesTest {

    private static ComServiceOrderInfoModel order(String payType) {
        ComServiceOrderInfoModel model = new ComServiceOrderInfoModel();
        model.setEntName("示例科技");
        model.setOrderSn("SO1");
        model.setOrderAmount(200);
        model.setPayType(payType);
        return model;
    }

    @Test
    public void paidOrderNamesAlipayWechatAndOtherPayTypes() {
        assertEquals("支付宝", OrderTitles.buildOrderTitles(true, order("ali")).get(4).getContent());
        assertEquals("微信", OrderTitles.buildOrderTitles(true, order("wx")).get(4).getContent());
        // Any unrecognized code gives the generic name, not an empty cell.
        assertEquals("其他", OrderTitles.buildOrderTitles(true, order("card")).get(4).getContent());
    }
}
