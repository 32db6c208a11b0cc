/*
 * Wraps each backend endpoint the app uses in a static method that builds the request, hands it to
 * the HttpClient singleton, and parses the raw reply string with fastjson inside an anonymous
 * ApiCallback<String>. Arguments travel as a query map, as a JSON body string, or as a multipart
 * map, depending on the endpoint. Most handlers treat a BaseModel code of 0 as success and forward
 * either the whole model or its data field parsed again into a typed model; other codes forward
 * the server's msg. Shared state lives outside this class: getFileUrl writes
 * ApiUrls.creditBaseUrl, which downloadFile reads. The login methods save or clear the user held
 * by YSBApplication, and loginBySms and checkLoginStatus both chain into getLoginInfo.
 */
package app.api;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnevex.ysb.R;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.financing.ApplyMethodModel;
import com.garnevex.ysb.model.financing.ToApplyModel;
import com.garnevex.ysb.model.login.CodePicModel;
import com.garnevex.ysb.model.login.LoginUserModel;
import com.garnevex.ysb.model.main.BannerListModel;
import com.garnevex.ysb.model.main.ComServiceCategoryModel;
import com.garnevex.ysb.model.main.ComServiceInfoModel;
import com.garnevex.ysb.model.main.FinancingListModel;
import com.garnevex.ysb.model.main.NewsInfoModel;
import com.garnevex.ysb.model.main.UpdateVersionModel;
import com.garnevex.ysb.model.mine.AddressModel;
import com.garnevex.ysb.model.mine.ComSerAllObjectModel;
import com.garnevex.ysb.model.mine.ComServiceOrderInfoModel;
import com.garnevex.ysb.model.mine.MyComInfoModel;
import com.garnevex.ysb.model.mine.OrderCountModel;
import com.garnevex.ysb.model.mine.PayChannelModel;

import app.callback.ApiCallback;
import app.callback.DownloadCallback;
import app.utils.AppUtils;
import app.net.HttpClient;
import app.config.ApiUrls;
import app.log.LoggerHolder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no instance state; every method is static, returns void and reports only
 * through the callback argument. Transport failures reach callers in one of two forms, depending
 * on the method: the localized api_net_error string, or the transport's raw error text. Callers
 * therefore should not depend on a single message format.
 */
public class BackendApi {

    /**
     * 获取短信登录验证码
     *
     * @param context
     * @param mobile
     * @param picCode
     * @param key
     * @param callback
     */
    public static void sendSmsCode(final Context context, String mobile, String picCode,String key, final ApiCallback<BaseModel> callback) {
        // Builds the JSON body. A JSONException from put is only printed, so the request still
        // goes out carrying whatever fields were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("", picCode);
            jsonObject.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getSMSCode:jsonObject-->", jsonObject.toString());

        // The body is passed as a string with a null parameter map. The anonymous callback below
        // converts the raw reply into the BaseModel the caller asked for.
        HttpClient.getInstance(context).request(
                "/user/user/sendLoginOrRegisterCode",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    // Parses the whole reply as BaseModel and succeeds only on code 0; any other
                    // code passes the server's msg to onFailure. Because callback.onSuccess runs
                    // inside the try, an exception thrown by the caller's own success handler is
                    // caught as well, and the caller then also receives onFailure with
                    // api_back_error.
                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getSMSCode:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0) {
                                callback.onSuccess(baseModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getSMSCode:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getSMSCode:onReqFailed-->", errorMsg);
                        // The transport's message is logged but replaced by the localized
                        // api_net_error text, so the caller never sees the raw network error from
                        // this method.
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取文件访问路径
     *
     * @param context
     * @param callback
     */
    public static void getFileUrl(final Context context, final ApiCallback<Boolean> callback) {
        // No query parameters are sent; the map exists only because request takes one. The reply's
        // data field holds the file URL prefix.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getFileUrl:jsonObject-->", map.toString());
        HttpClient.getInstance(context).request("/zzzttt/file/openFilePrefix", 0, map, null, new ApiCallback<String>() {
            @Override
            public void onSuccess(String o) {
                handleResponse(o);
            }

            public void handleResponse(String response) {
                LoggerHolder.getLogger().debug("getFileUrl:request-->", response);
                try {
                    BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                    // Code 0 alone is not enough: the data check must also pass before the prefix
                    // is stored, otherwise the server msg goes to onFailure and the old prefix
                    // stays in place.
                    if (baseModel.getCode() == 0 && !"".equals(baseModel.getData())) {
                        // Stores the prefix in the static ApiUrls.creditBaseUrl, which is shared
                        // process-wide. downloadFile reads this value when it derives a file
                        // extension, so a download uses whatever prefix the latest successful call
                        // here left behind.
                        ApiUrls.creditBaseUrl = baseModel.getData();
                        callback.onSuccess(true);
                    } else {
                        callback.onFailure(baseModel.getMsg());
                    }
                } catch (Exception e) {
                    LoggerHolder.getLogger().error("getFileUrl", e.toString());
                    callback.onFailure(context.getString(R.string.api_back_error));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LoggerHolder.getLogger().error("getFileUrl:onReqFailed-->", errorMsg);
                // Unlike most methods in this class, the raw transport message is passed through
                // unchanged instead of api_net_error.
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * 获取融资列表
     * */
    public static void getFinancingList(final Context context,int pageNum,int pageSize,final ApiCallback<FinancingListModel> callback){
        // pageNum and pageSize are written as JSON numbers. productIndustry is a fixed constant,
        // so every call sends the same value for it regardless of the arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("productIndustry","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getFinancingList:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/loan/product/pc/list",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getFinancingList:request-->", response);
                            // The whole reply maps onto FinancingListModel, which carries code and
                            // msg itself, so no second parse of the data field is needed here.
                            FinancingListModel listModel = JSON.parseObject(response, FinancingListModel.class);
                            if(listModel.getCode() == 0){
                                callback.onSuccess(listModel);
                            }else{
                                callback.onFailure(listModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getFinancingList", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                       LoggerHolder.getLogger().error("getUpdate", error);
                        // Network failures are reported to the caller as the localized
                        // api_net_error string, not the transport text.
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取融资详情
     * */
    public static void getFinancingInfo(final Context context, int id, final ApiCallback<FinancingListModel.DataBean.FinancinInfoModel> callback){
        // The product id goes into the query map as a decimal string; for example, id 42 is sent
        // as "42".
        Map<String, String> map = new HashMap<>();
        map.put("",id+"");
        LoggerHolder.getLogger().debug("getFinancingInfo:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/loan/product/pc/detail?",
                2,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getFinancingList:request-->", response);
                            // Two-stage parse: BaseModel is read first only to check code. On code
                            // 0 its data string is parsed again into the nested FinancinInfoModel.
                            // A malformed data string throws and lands in the catch, which reports
                            // api_back_error.
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if(baseModel.getCode() == 0){
                                FinancingListModel.DataBean.FinancinInfoModel infoModel = JSON.parseObject(baseModel.getData(),
                                        FinancingListModel.DataBean.FinancinInfoModel.class);
                                callback.onSuccess(infoModel);
                            }else{
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getFinancingList", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                       LoggerHolder.getLogger().error("getUpdate", error);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取广告列表
     * */
    public static void getBannerList(final Context context, String bannerId, final ApiCallback<BannerListModel> callback){
        // The banner id is appended to the path, so a bannerId of "3" requests
        // /ysb/banner/app/getBanner/3. The query map stays empty. A null bannerId would be
        // appended as the text "null".
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getBannerList:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/ysb/banner/app/getBanner/"+bannerId,
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getBannerList:request-->", response);
                            // BannerListModel carries code and msg, so the whole reply is parsed
                            // once and handed to the caller on code 0.
                            BannerListModel baseModel = JSON.parseObject(response, BannerListModel.class);
                            if(baseModel.getCode() == 0){
                                callback.onSuccess(baseModel);
                            }else{
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getBannerList:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                       LoggerHolder.getLogger().error("getBannerList:onReqFailed-->", error);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取图形验证码
     *
     * @param context
     * @param mobile
     * @param callback
     */
    public static void getCodePic(final Context context, String mobile, final ApiCallback<CodePicModel> callback) {
        // The mobile number travels as the query parameter named extra. It is the only parameter
        // this request sends.
        Map<String, String> map = new HashMap<>();
        map.put("extra", mobile);
        LoggerHolder.getLogger().debug("getCodePic:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getCodePic:request-->", response);
                            // The reply maps directly onto CodePicModel. Parse errors and a
                            // non-zero code both end in onFailure, with api_back_error and the
                            // server msg respectively.
                            CodePicModel baseModel = JSON.parseObject(response, CodePicModel.class);
                            if (baseModel.getCode() == 0) {
                                callback.onSuccess(baseModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getCodePic:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getCodePic:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取推荐服务
     *
     * @param context
     * @param callback
     */
    public static void getRecommendedServices(final Context context, final ApiCallback<List<MultiItemEntity>> callback) {
        // No query parameters are sent; the empty map is logged and passed as is.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getRecommondService:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/ysb/service/app/v1/recommendServices",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    // There is no try block here, so a malformed reply throws out of
                    // handleResponse instead of being turned into callback.onFailure.
                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getRecommondService:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // Builds a flat list for a multi-item adapter: one header category
                            // first, then each recommended service. For example, three services
                            // give four items, with the header at index 0 and the services at 1 to
                            // 3.
                            List<MultiItemEntity> list_com = new ArrayList<>();
                            List<ComServiceInfoModel> list = JSON.parseArray(baseModel.getData(), ComServiceInfoModel.class);
                            // The header is built locally, not taken from the reply. It carries
                            // the localized main_list_recommond title and has noSub set.
                            ComServiceCategoryModel categoryModel = new ComServiceCategoryModel();
                            categoryModel.setCategoryName(context.getString(R.string.main_list_recommond));
                            categoryModel.setNoSub(true);
                            list_com.add(categoryModel);
                            list_com.addAll(list);
                            callback.onSuccess(list_com);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getRecommondService:onReqFailed-->", errorMsg);
                        // The raw transport message reaches the caller unchanged.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 用code换取登录信息
     *
     * @param context
     * @param code
     * @param callback
     */
    public static void getLoginInfo(final Context context, String code, final ApiCallback<String> callback) {
        // The code is sent twice, once appended to the path and once as the code parameter in the
        // map.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);

        HttpClient.getInstance(context).request(
                "/auth/login92/code/" + code,
                2,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getLoginInfo:request-->", response);
                            // LoginUserModel gives data a typed user object, so getData() here is
                            // the user that YSBApplication stores.
                            LoginUserModel baseModel = JSON.parseObject(response, LoginUserModel.class);
                            if (baseModel.getCode() == 0) {
                                // On code 0 the user is saved in the application singleton. The
                                // caller receives only the localized login_login_succ text, not
                                // the user object.
                                YSBApplication.getInstance().saveLoginUser(baseModel.getData());
                                callback.onSuccess(context.getString(R.string.login_login_succ));
                            } else {
                                // Any non-zero code clears the stored user. A failed exchange
                                // therefore leaves no saved login user, even if one had been saved
                                // before this call.
                                YSBApplication.getInstance().clearLoginUser();
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getLoginInfo:error-->", e.toString());
                            // A parse failure reports api_back_error without clearing the stored
                            // user; only the non-zero-code branch above clears it.
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getLoginInfo:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param context
     * @param url
     * @param callback
     */
    public static void downloadFile(final Context context, String url, final ApiCallback<String> callback) {
        // The extension is taken from the URL-encoded full address, creditBaseUrl plus url.
        // Encoding turns slashes into escape sequences but leaves dots, so for a url ending in
        // report.pdf the lookup still yields pdf. A UTF-8 encoding failure is only printed and
        // leaves the extension as initialised.
        String fileExtension = "";
        try {
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(ApiUrls.creditBaseUrl + url, "UTF-8"));
            if (!fileExtension.equals("")) {
                fileExtension = "" + fileExtension;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The cache file name is the AppUtils.md5 digest of the relative url plus the extension.
        // The same url therefore always maps to the same file in the app's external Downloads
        // directory, whatever prefix is current.
        String fileName = AppUtils.md5(url) + fileExtension;
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // A file that already exists is returned at once, before any request and within this call.
        // Existence alone decides: there is no size or freshness check.
        if (file.exists()) {
            callback.onSuccess(file.getAbsolutePath());
            return;
        }
        // Otherwise the download is written under the same directory and name, so the next call
        // for this url is answered by the existence check above.
        HttpClient.getInstance(context).download(
                url,
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                fileName,
                new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        // The string HttpClient delivers on completion is forwarded as is.
                        // Progress updates are received but ignored below.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onProgress(long total, long current) {
                    }
                });
    }

    /**
     * 确认订单
     *
     * @param context
     * @param orderId
     * @param callback
     */
    public static void confirmCredit(final Context context, final String orderId, final ApiCallback<BaseModel> callback) {
        // orderId is sent both in the path and in the JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("toConfirmCredit:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/confirm/" + orderId,
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("toConfirmCredit:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // The BaseModel is passed to onSuccess whatever its code, so the
                            // caller must check getCode() itself to tell a rejected confirmation
                            // from an accepted one. Only parse errors and network failures reach
                            // onFailure.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("toConfirmCredit", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("toConfirmCredit", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取企业详情
     *
     * @param context
     * @param comId
     * @param callback
     */
    public static void getCompanyDetail(final Context context, int comId, final ApiCallback<MyComInfoModel> callback) {
        // comId is appended to the path; the query map is empty.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getMainCom:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/detail/" + comId,
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getMainCom:request-->", response);
                        // data is parsed as MyComInfoModel only when code is 0 and data is
                        // non-null. Parse errors are not caught here and propagate out of
                        // handleResponse.
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            MyComInfoModel infoModel = JSON.parseObject(baseModel.getData(), MyComInfoModel.class);
                            callback.onSuccess(infoModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getMainCom:onReqFailed-->", errorMsg);
                        // The raw transport message reaches the caller unchanged.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取新闻详情
     * */
    public static void getNewsInfo(final Context context,int id,final ApiCallback<NewsInfoModel> callback){
        // The id is written into the JSON body as a string, not as a JSON number; for example, id
        // 7 is sent as "7".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("",id+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getNewsInfo:jsonObject-->", jsonObject.toString());
        HttpClient.getInstance(context).request(
                "/news/pc/detail",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getNewsInfo:request-->", response);
                        // On code 0 with non-null data, the data string is parsed again into
                        // NewsInfoModel. No try block surrounds these parses.
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            NewsInfoModel infoModel = JSON.parseObject(baseModel.getData(), NewsInfoModel.class);
                            callback.onSuccess(infoModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getNewsInfo:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }
    /**
     * 验证企业信息
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void verifyCompany(final Context context, int id, final ApiCallback<BaseModel> callback) {
        // The id is carried in the path and the map stays empty.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("", map.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/verfied/" + id,
                2,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        // Every reply code is delivered through onSuccess; only transport failures
                        // reach onFailure. The caller decides from getCode() whether verification
                        // passed.
                        callback.onSuccess(baseModel);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取申请途径
     * */
    public static void getApplyMethod(final Context context ,String productId,final ApiCallback<ApplyMethodModel> callback){
        // productId is sent as the single query parameter. A null productId is put into the map as
        // is.
        Map<String, String> map = new HashMap<>();
        map.put("",productId);
        LoggerHolder.getLogger().debug("getApplyMethod:jsonObject-->", map.toString());
        HttpClient.getInstance(context).request(
                "/loan/product/pc/getApplyMethod",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getApplyMethod:request-->", response);
                            // ApplyMethodModel carries code and msg, so the whole reply is parsed
                            // once and forwarded on code 0.
                            ApplyMethodModel baseModel = JSON.parseObject(response, ApplyMethodModel.class);
                            if(baseModel.getCode() == 0){
                                callback.onSuccess(baseModel);
                            }else{
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getApplyMethod:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getApplyMethod:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 删除企业
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void deleteCompany(final Context context, int id, final ApiCallback<BaseModel> callback) {
        // The company id is carried in the path; no parameters are sent.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("toDelCom:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/delete/" + id,
                2,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("toDelCom:request-->", response);
                        // Unlike verifyCompany, a non-zero code here is turned into onFailure with
                        // the server msg. There is no try block, so a parse error is not
                        // converted.
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0) {
                            callback.onSuccess(baseModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("toDelCom:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取服务列表(分组)
     *
     * @param context
     * @param callback
     */
    public static void getServiceGroups(final Context context, final ApiCallback<List<MultiItemEntity>> callback) {
        // No query parameters are sent.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getServiceGroup:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/ysb/service/app/v1/categoryService",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getServiceGroup:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            List<MultiItemEntity> list_com = new ArrayList<>();
                            // data is an array of categories, each holding its own service list.
                            List<ComServiceCategoryModel> categoryModelList = JSON.parseArray(baseModel.getData(), ComServiceCategoryModel.class);
                            // Flattens the categories and their services into one list for a
                            // multi-item adapter, dropping any category whose service list is null
                            // or empty. For example, categories A with 2 services, B with none and
                            // C with 1 give [A, a1, a2, C, c1], five items, with B absent.
                            for (int i = 0; i < categoryModelList.size(); i++) {
                                ComServiceCategoryModel categoryModel = categoryModelList.get(i);
                                if (categoryModel.getService() != null && categoryModel.getService().size() > 0) {
                                    list_com.add(categoryModel);
                                    list_com.addAll(categoryModel.getService());
                                }
                            }
                            // A reply whose categories are all empty still succeeds, with an empty
                            // list.
                            callback.onSuccess(list_com);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getServiceGroup:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 退出登录
     *
     * @param context
     * @param callback
     */
    public static void logout(final Context context, final ApiCallback<BaseModel> callback) {
        // A fixed source parameter is the only query value sent.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("source", "2");
        LoggerHolder.getLogger().debug("logout:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/auth/logout92",
                2,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("logout:request-->", response);
                        // Every reply code goes to onSuccess. Nothing in this method clears the
                        // saved user; within this class only getLoginInfo and checkLoginStatus do
                        // that.
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        callback.onSuccess(baseModel);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("logout:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 注销账号
     *
     * @param context
     * @param callback
     */
    public static void cancelAccount(final Context context, final ApiCallback<BaseModel> callback) {
        // Sends the same fixed source parameter as logout.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("source", "2");
        HttpClient.getInstance(context).request(
                "/user/user/v1/cancelAccount",
                2,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        LoggerHolder.getLogger().debug("cancelAccount:request-->", o);
                        // Parses inline in onSuccess rather than through a handleResponse helper.
                        // The BaseModel reaches the caller whatever its code, and a parse
                        // exception is not caught here.
                        callback.onSuccess(JSON.parseObject(o, BaseModel.class));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("cancelAccount:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取企业服务订单列表
     *
     * @param context
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void getCompanyOrderList(final Context context, int page, int pageSize, final ApiCallback<List<ComServiceOrderInfoModel>> callback) {
        // pageNum and pageSize are written as JSON numbers, unlike searchServices, which sends
        // them as strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", page);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getComOrderList:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/list",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getComOrderList:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                                // data is a paging object, and only its records array is turned
                                // into the list; the other fields in data are not used. If data is
                                // not a JSON object, new JSONObject throws JSONException, which
                                // the catch reports as api_back_error.
                                List<ComServiceOrderInfoModel> list = JSON.parseArray(new JSONObject(baseModel.getData()).optString("records"), ComServiceOrderInfoModel.class);
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getComOrderList", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getComOrderList", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取企业服务订单详情
     *
     * @param context
     * @param orderId
     * @param callback
     */
    public static void getCompanyOrderInfo(final Context context, final String orderId, final ApiCallback<ComSerAllObjectModel> callback) {
        // orderId is sent both in the path and in the JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getComOrderInfo:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/detail/" + orderId,
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("getComOrderInfo:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                                // On code 0 with non-null data, the data string is parsed into
                                // ComSerAllObjectModel, which is handed to the caller whole.
                                ComSerAllObjectModel objectModel = JSON.parseObject(baseModel.getData(), ComSerAllObjectModel.class);
                                callback.onSuccess(objectModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("getComOrderInfo", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getComOrderInfo", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }
    /**
     * 提交融资申请
     * */
    public static void submitFinancingApply(final Context context,String productId,String realName,String idCode,List<String> picList,
                                            final ApiCallback<BaseModel> callback){
        // The request body is fastjson's serialization of ToApplyModel, so the JSON field names
        // follow that model's properties rather than keys written here. picList is carried inside
        // the model as given.
        ToApplyModel toApplyModel = new ToApplyModel(productId,realName,idCode,picList);
        String json = JSON.toJSONString(toApplyModel);
        LoggerHolder.getLogger().debug("financingApply:jsonObject-->", json);

        HttpClient.getInstance(context).request(
                "/loan/product/pc/v1/ysbApply",
                1,
                null,
                json,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("financingApply:request-->", response);
                            // Succeeds only on code 0; other codes pass the server msg to
                            // onFailure, and parse errors report api_back_error.
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0) {
                                callback.onSuccess(baseModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("financingApply:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getSMSCode:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }
    /**
     * 获取服务详情
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void getServiceInfo(final Context context, int id, final ApiCallback<ComServiceInfoModel> callback) {
        // The service id is carried in the path; no parameters are sent.
        Map<String, String> paramsMap = new HashMap<>();
        LoggerHolder.getLogger().debug("getNewsInfo:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/ysb/service/app/v1/detail/" + id,
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getNewsInfo:request-->", response);
                        // data is parsed again into ComServiceInfoModel only on code 0 with
                        // non-null data. Parse errors are not caught here.
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            ComServiceInfoModel infoModel = JSON.parseObject(baseModel.getData(), ComServiceInfoModel.class);
                            callback.onSuccess(infoModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getNewsInfo:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取支付渠道列表
     *
     * @param context
     * @param callback
     */
    public static void getPayChannels(final Context context, final ApiCallback<List<PayChannelModel>> callback) {
        // The body is an empty JSON object, serialized as {}.
        JSONObject jsonObject = new JSONObject();
        LoggerHolder.getLogger().debug("toPayChannelList:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/pay/channel/list",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("toPayChannelList:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                                // As with the order list, only the records array inside the data
                                // object becomes the result. A data value that is not an object
                                // ends in the catch as api_back_error.
                                List<PayChannelModel> list = JSON.parseArray(new JSONObject(baseModel.getData()).optString("records"), PayChannelModel.class);
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("toPayChannelList", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("toPayChannelList", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取新闻列表
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getNewsList(final Context context, int pageIndex, int pageSize, final ApiCallback<List<NewsInfoModel>> callback) {
        // Paging goes in the query map as strings; for example, page 2 of size 10 sends pageNum=2
        // and pageSize=10.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageIndex + "");
        paramsMap.put("pageSize", pageSize + "");
        LoggerHolder.getLogger().debug("getNews:jsonObject-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/news/pc/new",
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getNews:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            List<NewsInfoModel> list_com = null;
                            // Only the records extraction is guarded. The return after onFailure
                            // stops onSuccess from also running with a null list.
                            try {
                                list_com = JSON.parseArray(new JSONObject(baseModel.getData()).optString("records"), NewsInfoModel.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(context.getString(R.string.api_back_error));
                                return;
                            }
                            callback.onSuccess(list_com);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getNews:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取订单总数
     *
     * @param context
     * @param callback
     */
    public static void getOrderCount(Context context, final ApiCallback<OrderCountModel> callback) {
        // No parameters are sent.
        Map<String, String> paramsMap = new HashMap<>();
        LoggerHolder.getLogger().debug("getOrderCount:jsonObject-->", paramsMap.toString());
        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/count",
                2,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getOrderCount:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // data is parsed into OrderCountModel only on code 0 with non-null
                            // data; otherwise the server msg goes to onFailure.
                            OrderCountModel countModel = JSON.parseObject(baseModel.getData(), OrderCountModel.class);
                            callback.onSuccess(countModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getOrderCount:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取更新版本。
     *
     * @param context
     * @param callback
     */
    public static void getUpdateVersion(Context context, final ApiCallback<UpdateVersionModel> callback) {
        // The platform is fixed in the path, so no parameters are needed.
        Map<String, String> paramsMap = new HashMap<>();
        LoggerHolder.getLogger().debug("getUpdateVersion:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/ysb/getVersionByDevice/android",
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getUpdateVersion:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // On code 0 with non-null data, the data string becomes the
                            // UpdateVersionModel. Its contents are passed on without any check
                            // here.
                            UpdateVersionModel versionModel = JSON.parseObject(baseModel.getData(), UpdateVersionModel.class);
                            callback.onSuccess(versionModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getUpdateVersion:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 短信登录
     *
     * @param context
     * @param phone
     * @param smsCode
     * @param callback
     */
    public static void loginBySms(final Context context, String phone, String smsCode, final ApiCallback<String> callback) {
        // The body carries the mobile number and SMS code, plus a fixed source value and a
        // channelCode entry that do not depend on the arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("smsCode", smsCode);
            jsonObject.put("source", "2");
            jsonObject.put("channelCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the request body carries the SMS code, so only the mobile number is logged
        LoggerHolder.getLogger().debug("loginSMS:jsonObject-->", phone);

        HttpClient.getInstance(context).request(
                "/user/user/v1/loginOrRegister",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("loginSMS:request-->", response);
                            // A code-0 reply carries a login code in data. That code is exchanged
                            // through getLoginInfo with the same callback, so the caller's
                            // onSuccess fires only after the second request has saved the user,
                            // and any failure from that step arrives through the same callback.
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0) {
                                getLoginInfo(context, baseModel.getData(), callback);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("loginSMS:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("loginSMS:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取猜你喜欢。
     *
     * @param context
     * @param callback
     */
    public static void getGuessLikeServices(final Context context, final ApiCallback<List<MultiItemEntity>> callback) {
        // Same request as getRecommendedServices but to the guessLike path.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getRecommondService:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/ysb/service/app/v1/guessLike",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getRecommondService:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // Unlike getRecommendedServices, no header item is added: the list
                            // holds only the services, typed as MultiItemEntity for the same
                            // adapter.
                            List<MultiItemEntity> list_com = new ArrayList<>();
                            List<ComServiceInfoModel> list = JSON.parseArray(baseModel.getData(), ComServiceInfoModel.class);
                            list_com.addAll(list);
                            callback.onSuccess(list_com);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getRecommondService:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 取消订单退款申请
     *
     * @param context
     * @param orderId
     * @param callback
     */
    public static void cancelOrderRefund(final Context context, final String orderId, final ApiCallback<BaseModel> callback) {
        // orderId is sent both in the path and in the JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("comOrderCancelRefund:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/refund/cancel/" + orderId,
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("comOrderCancelRefund:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // The BaseModel goes to onSuccess whatever its code. The caller must
                            // read getCode() to tell whether the cancellation was accepted.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("comOrderCancelRefund", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("comOrderCancelRefund", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 申请订单退款
     *
     * @param context
     * @param orderId
     * @param callback
     */
    public static void refundOrder(final Context context, final String orderId, final ApiCallback<BaseModel> callback) {
        // orderId is sent both in the path and in the JSON body, as in cancelOrderRefund.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("comOrderRefund:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/refund/" + orderId,
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("comOrderRefund:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // As with cancelOrderRefund, every reply code is delivered through
                            // onSuccess. Only parse errors and network failures reach onFailure.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("comOrderRefund", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("comOrderRefund", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 获取主企业信息
     *
     * @param context
     * @param callback
     */
    public static void getMainCompanyInfo(final Context context, final ApiCallback<MyComInfoModel> callback) {
        // No parameters are sent; the reply's data is the primary company, parsed like
        // getCompanyDetail.
        Map<String, String> map = new HashMap<>();
        LoggerHolder.getLogger().debug("getMainCom:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/mainCompany",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getMainCom:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            MyComInfoModel infoModel = JSON.parseObject(baseModel.getData(), MyComInfoModel.class);
                            callback.onSuccess(infoModel);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getMainCom:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 验证当前登录状态
     *
     * @param context
     * @param callback
     */
    public static void checkLoginStatus(Context context, final ApiCallback<String> callback) {
        // Sends the same fixed source parameter as logout.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("source", "2");
        LoggerHolder.getLogger().debug("checkIsLogin:jsonObject-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/user/user/v1/checkAppStatus",
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("checkIsLogin:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // There are three outcomes. Code -4011 passes data to getLoginInfo as
                            // a login code, so a new user is fetched and saved, and the caller is
                            // answered by that second request. Code 0 succeeds at once with
                            // login_login_succ. Any other code clears the saved user and fails
                            // with api_no_login rather than the server's msg.
                            if (baseModel.getCode() == -4011) {
                                getLoginInfo(context, baseModel.getData(), callback);
                            } else if (baseModel.getCode() == 0) {
                                callback.onSuccess(context.getString(R.string.login_login_succ));
                            } else {
                                YSBApplication.getInstance().clearLoginUser();
                                callback.onFailure(context.getString(R.string.api_no_login));
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("checkIsLogin:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("checkIsLogin:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 上传文件
     *
     * @param context
     * @param uploadPath
     * @param position
     * @param callback
     */
    public static void uploadFile(final Context context, String uploadPath, final int position, final ApiCallback<BaseModel> callback) {
        // The map holds a File under the key file for a multipart post. The path is not checked
        // for existence here.
        Map<String, Object> paramsMap = new HashMap<>();
        File file = new File(uploadPath);
        paramsMap.put("file", file);
        LoggerHolder.getLogger().debug("uploadFile:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).postMultipart(
                "/zzzttt/file/upload",
                paramsMap,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("uploadFile:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0) {
                                // position is copied into the successful BaseModel, so a caller
                                // that starts several uploads can tell which slot each reply
                                // belongs to. Failure messages do not carry it.
                                baseModel.setPosition(position);
                                callback.onSuccess(baseModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("uploadFile:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("loginSMS:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 查询服务
     *
     * @param context
     * @param keyword
     * @param page
     * @param pageSize
     * @param callback
     */
    public static void searchServices(final Context context, String keyword, int page, int pageSize, final ApiCallback<List<ComServiceInfoModel>> callback) {
        // The keyword is sent under sortField. Paging numbers are sent as strings; for example,
        // page 1 with size 20 sends "1" and "20".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sortField", keyword);
            jsonObject.put("pageNum", page + "");
            jsonObject.put("pageSize", pageSize + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("getServiceList:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/service/app/v1/search",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getServiceList:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // A code-0 reply whose data is not a JSON object fails with the msg
                            // from that same reply, not a localized error.
                            try {
                                List<ComServiceInfoModel> list = JSON.parseArray(new JSONObject(baseModel.getData()).optString("records"), ComServiceInfoModel.class);
                                callback.onSuccess(list);
                            } catch (JSONException e) {
                                callback.onFailure(baseModel.getMsg());
                                e.printStackTrace();
                            }
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getServiceList:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取企业列表
     *
     * @param context
     * @param excludePrimary
     * @param callback
     */
    public static void getCompanyList(final Context context, final boolean excludePrimary, final ApiCallback<List<MyComInfoModel>> callback) {
        // excludePrimary true adds ifPrimary=false to the query. false sends no filter at all, so
        // the result is whatever the server returns without that parameter, not an explicit
        // ifPrimary=true.
        Map<String, String> map = new HashMap<>();
        if (excludePrimary) {
            map.put("ifPrimary", "false");
        }
        LoggerHolder.getLogger().debug("getComList:jsonObject-->", map.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/getCompanies",
                0,
                map,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getMainCom:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            try {
                                // Only the records array inside data becomes the result. A
                                // malformed data object is reported with the exception's text
                                // instead of a localized string.
                                List<MyComInfoModel> infoModels = JSON.parseArray(new JSONObject(baseModel.getData()).optString("records"), MyComInfoModel.class);
                                callback.onSuccess(infoModels);
                            } catch (JSONException e) {
                                callback.onFailure(e.toString());
                            }
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getMainCom:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 保存企业信息
     *
     * @param context
     * @param comId
     * @param comName
     * @param creditCode
     * @param chargeName
     * @param chargeCard
     * @param chargePhone
     * @param priCode
     * @param priProvince
     * @param cityCode
     * @param cityName
     * @param areaCode
     * @param areaName
     * @param streetCode
     * @param streetName
     * @param callback
     */
    public static void saveCompany(final Context context, int comId, String comName, String creditCode, String chargeName, String chargeCard,
                                   String chargePhone, int priCode, String priProvince, int cityCode, String cityName,
                                   int areaCode, String areaName, int streetCode, String streetName, final ApiCallback<BaseModel> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only a nonzero comId is written into the body; comId 0 sends no id entry at all.
            if (comId != 0) {
                jsonObject.put("", comId);
            }
            jsonObject.put("companyName", comName);
            jsonObject.put("uniformCode", creditCode);
            jsonObject.put("legalPersonName", chargeName);
            jsonObject.put("legalPersonIdCard", chargeCard);
            // chargePhone is dereferenced here, so it must be non-null. The legalPersonMobile
            // field is written only when the comparison passes.
            if (!chargePhone.equals("")) {
                jsonObject.put("legalPersonMobile", chargePhone);
            }
            // Region codes go as JSON numbers next to their display names, one pair per level:
            // province, city, district and street.
            jsonObject.put("officeProvinceCode", priCode);
            jsonObject.put("officeProvince", priProvince);
            jsonObject.put("officeCityCode", cityCode);
            jsonObject.put("officeCity", cityName);
            jsonObject.put("officeDistrictCode", areaCode);
            jsonObject.put("officeDistrict", areaName);
            jsonObject.put("officeStreetCode", streetCode);
            jsonObject.put("officeStreet", streetName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("addAndEditCom:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/user/user/ysb/v1/saveCompanyInfo",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("addAndEditCom:request-->", response);
                            // Succeeds only on code 0. A non-zero code passes the server msg to
                            // onFailure, and parse errors report api_back_error.
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            if (baseModel.getCode() == 0) {
                                callback.onSuccess(baseModel);
                            } else {
                                callback.onFailure(baseModel.getMsg());
                            }
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("addAndEditCom:error-->", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("addAndEditCom:onReqFailed-->", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 提交服务订单
     *
     * @param context
     * @param comId
     * @param creditCode
     * @param comName
     * @param serviceId
     * @param skuId
     * @param quantity
     * @param remark
     * @param callback
     */
    public static void submitServiceOrder(final Context context, int comId, String creditCode, String comName,
                                          int serviceId, int skuId, int quantity, String remark, final ApiCallback<BaseModel> callback) {
        // Builds the order body from the company, service, sku, quantity and remark arguments.
        // Numeric arguments are written as JSON numbers, and a JSONException is only printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", comId);
            jsonObject.put("uniformCode", creditCode);
            jsonObject.put("", comName);
            jsonObject.put("serviceId", serviceId);
            jsonObject.put("", skuId);
            jsonObject.put("orderQuantity", quantity);
            jsonObject.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("serviceToOrder:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/submit",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("serviceToOrder:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // The BaseModel goes to onSuccess whatever its code. The caller reads
                            // getCode() and getData() to learn the outcome of the submission.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("serviceToOrder", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("serviceToOrder", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 提交订单支付请求
     *
     * @param context    上下文对象
     * @param orderNo    订单编号
     * @param payType    支付方式
     * @param payAccount 付款账号
     * @param paySN      支付凭证号
     * @param payRemark  支付备注
     * @param callback   回调方法
     */
    public static void payOrder(final Context context, final String orderNo, final String payType, final String payAccount, final String paySN, final String payRemark, final ApiCallback<BaseModel> callback) {
        // The body is nested: orderSn and payType sit at the top level, and bankAccount, paySn and
        // remark go inside a transfer object. For example,
        // {"orderSn":"A1","payType":"x","transfer":{"bankAccount":"...","paySn":"...","remark":"..."}}.
        JSONObject jsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();
        try {
            jsonObject.put("orderSn", orderNo);
            jsonObject.put("payType", payType);
            subJsonObject.put("bankAccount", payAccount);
            subJsonObject.put("paySn", paySN);
            subJsonObject.put("remark", payRemark);
            jsonObject.put("transfer", subJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHolder.getLogger().debug("toPay:jsonObject-->", jsonObject.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/pay",
                1,
                null,
                jsonObject.toString(),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("toPay:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // Every reply code is delivered through onSuccess, so a rejected
                            // payment arrives as a BaseModel with a non-zero code, not as
                            // onFailure.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("toPay", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("toPay", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 取消企业服务订单
     *
     * @param context
     * @param orderId
     * @param callback
     */
    public static void cancelOrder(final Context context, final String orderId, final ApiCallback<BaseModel> callback) {
        // orderId is sent both in the path and as a query parameter.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        LoggerHolder.getLogger().debug("comOrderCancel:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/ysb/order/app/v1/cancel/" + orderId,
                2,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        try{
                            LoggerHolder.getLogger().debug("comOrderCancel:request-->", response);
                            BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                            // The BaseModel is forwarded whatever its code. The caller checks
                            // getCode() to see whether the cancellation took effect.
                            callback.onSuccess(baseModel);
                        }catch (Exception e){
                            LoggerHolder.getLogger().error("comOrderCancel", e.toString());
                            callback.onFailure(context.getString(R.string.api_back_error));
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("comOrderCancel", errorMsg);
                        callback.onFailure(context.getString(R.string.api_net_error));
                    }
                });
    }

    /**
     * 保存apk到本地
     *
     * @param context
     * @param url
     * @param callback
     */
    public static void saveApkFile(final Context context, String url, final DownloadCallback<BaseModel> callback) {
        // The File is built before the download starts. Its absolute path is what the caller
        // receives on success.
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
        HttpClient.getInstance(context).download(
                url,
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                "",
                new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        // The reported path comes from the File built above, not from the response
                        // string HttpClient delivers. It is wrapped in a BaseModel with code 0, so
                        // the caller sees the usual success code.
                        callback.onSuccess(new BaseModel(0, file.getAbsolutePath()));
                    }

                    @Override
                    public void onProgress(long total, long current) {
                        LoggerHolder.getLogger().debug("saveApkFile:onProgress", "total/current:" + current + "/" + total);
                        // Progress is logged as current/total and forwarded to the caller
                        // unchanged, in HttpClient's own argument order, total first.
                        callback.onProgress(total, current);
                    }

                    @Override
                    public void onFailure(String error) {
                        // The download error text is passed through unchanged.
                        callback.onFailure(error);
                    }
                });
    }

    /**
     * 获取服务代理头像
     *
     * @param context
     * @param id
     * @param callback
     */
    public static void getAgentAvatar(final Context context, int id, final ApiCallback<BaseModel> callback) {
        // The agent id is carried in the path; no parameters are sent.
        Map<String, String> paramsMap = new HashMap<>();
        LoggerHolder.getLogger().debug("getAgentImage:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/org/app/user/avatar/" + id,
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getAgentImage:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        // The BaseModel is forwarded whatever its code, and the caller reads the
                        // avatar from getData() itself.
                        callback.onSuccess(baseModel);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getAgentImage:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * 获取区域数据
     *
     * @param context
     * @param level
     * @param parentCode
     * @param callback
     */
    public static void getAddressList(final Context context, int level, int parentCode, final ApiCallback<List<AddressModel>> callback) {
        // level and parentCode go as decimal strings; for example, level 2 under parent 15 sends
        // level=2 and parentCode=15.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("level", level + "");
        paramsMap.put("parentCode", parentCode + "");
        LoggerHolder.getLogger().debug("getAddressData:paramsMap-->", paramsMap.toString());

        HttpClient.getInstance(context).request(
                "/zzzttt/address/data",
                0,
                paramsMap,
                null,
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        handleResponse(o);
                    }

                    public void handleResponse(String response) {
                        LoggerHolder.getLogger().debug("getAgentImage:request-->", response);
                        BaseModel baseModel = JSON.parseObject(response, BaseModel.class);
                        if (baseModel.getCode() == 0 && baseModel.getData() != null) {
                            // data is a bare JSON array, parsed straight into AddressModel items
                            // with no records wrapper, unlike the paged lists above.
                            List<AddressModel> list = JSON.parseArray(baseModel.getData(), AddressModel.class);
                            callback.onSuccess(list);
                        } else {
                            callback.onFailure(baseModel.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoggerHolder.getLogger().error("getAddressData:onReqFailed-->", errorMsg);
                        callback.onFailure(errorMsg);
                    }
                });
    }
}
