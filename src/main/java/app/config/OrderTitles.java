/*
 * Turns an order model into an ordered list of label/value rows for display, adding payment rows
 * only for paid orders; the tag strings are shared constants.
 */
package app.config;

import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;
import com.garnevex.ysb.model.mine.ListTitleModel;

import java.util.ArrayList;
import java.util.List;

import app.log.LoggerHolder;

/***平台订单标题时保留标签*/
public class OrderTitles {

  public static String tagHighPopularity = "高人气";
  public static String tagHighPassRate = "高通过率";
  public static String tagLowRate = "低利率";
  public static String tagPolicySubsidy = "政策补贴";



  /**
   * Rows come out in a fixed order: name, order amount and discount; then paid amount and pay
   * method if isPay; then order number; then pay serial and pay time if isPay; then creation time,
   * finish time and remark. A null text field shows as an empty string, and amounts get a ¥
   * prefix. With isPay false that is 7 rows, with true 11.
   */
  public static List<ListTitleModel> buildOrderTitles(boolean isPay,
      ComServiceOrderInfoModel model) {
    List<ListTitleModel> beans = new ArrayList<>();

    try {
      beans.add(new ListTitleModel("企业名称", model.getEntName() != null ? model.getEntName() : ""));
      beans.add(new ListTitleModel("订单金额", "¥" + model.getOrderAmount()));
      beans.add(new ListTitleModel("优惠金额", "¥" + model.getDiscountAmount()));
      if (isPay) {
        beans.add(new ListTitleModel("实付金额", "¥" + model.getPayAmount()));
        // The codes "ali", "wx" and "transfer" map to their labels; every other code, or none,
        // shows as 其他.
        String payType = "";
        if ("ali".equals(model.getPayType())) {
          payType = "支付宝";
        } else if ("wx".equals(model.getPayType())) {
          payType = "微信";
        } else if ("transfer".equals(model.getPayType())) {
          payType = "对公转账";
        } else {
          payType = "其他";
        }
        beans.add(new ListTitleModel("支付方式", payType));
      }

      beans.add(new ListTitleModel("订单编号", model.getOrderSn() != null ? model.getOrderSn() : ""));
      if (isPay) {
        beans.add(new ListTitleModel("支付流水号",
            model.getPaySn() != null ? model.getPaySn() : ""));
        beans.add(new ListTitleModel("支付时间",
            model.getPayTime() != null ? model.getPayTime() : ""));
      }
      beans.add(new ListTitleModel("创建时间",
          model.getCreateTime() != null ? model.getCreateTime() : ""));
      beans.add(new ListTitleModel("完成时间",
          model.getFinishTime() != null ? model.getFinishTime() : ""));
      beans.add(new ListTitleModel("备注", model.getRemark() != null ? model.getRemark() : ""));

    } catch (Exception ex) {
      // Any exception stops the filling, and the rows added so far are still returned. A null
      // model therefore gives an empty list instead of a throw.
      LoggerHolder.getLogger().v("getComOrderListTitle:", ex.toString());
    }

    return beans;
  }
}
