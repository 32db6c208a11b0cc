/*
 * Holds the base addresses for API, credit and web calls. The page URLs are built from webHost
 * once, when the class loads, so reassigning webHost later does not change them.
 */
package app.config;

public class ApiUrls {

  public static String apiBaseUrl = "https://www.service.example/gw92";
  public static String creditBaseUrl = "https://open.service.example/";
  public static String webHost = "https://www.service.example";
  //H5申请结果详情页
  public static final String applyDetailsUrl = webHost+"/bizhelper/#/applyDetails?id=";
  //H5融资订单页
  public static final String financingOrderUrl = webHost+ "/bizhelper/#/financingOrder/1?";
  //用户授权协议
  public static final String  agreementUrl = webHost + "/bizhelper/#/mAgreement/";

}
