/*
 * Sends the app's HTTP calls through one shared OkHttpClient, obtained with getInstance. request
 * picks a query GET, a JSON POST or a form POST by a numeric code, while postMultipart and
 * download are called directly. Every API request starts from newRequestBuilder, puts
 * ApiUrls.apiBaseUrl in front of the given path and is enqueued asynchronously. OkHttp's callback
 * thread then hands the outcome to postObject, postString or postProgress, which go through
 * mainHandler so that callbacks run on the main thread. Success delivers the raw body text,
 * network errors and non-2xx replies deliver fixed failure messages, and a 403 delivers nothing.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.garnevex.ysb.app.YSBApplication;

import app.callback.ApiCallback;
import app.callback.DownloadCallback;

import app.config.ApiUrls;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p/>
 * 该类结合okhttp 可以简单实现普通的 get和post请求，文件上传和下载
 */

public class HttpClient {
    public static final String TAG = HttpClient.class.getSimpleName();
    /**
     * Bound to the main looper of the context given at construction. Every result, error and
     * progress update goes through it, so ApiCallback and DownloadCallback methods run on the main
     * thread instead of OkHttp's worker thread.
     */
    public Handler mainHandler;
    // 全局唯一对象实例引用
    public static volatile HttpClient instance = null;

    // okhttp客户端
    public OkHttpClient client;

    // 发送json字符串数据
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Builds the one OkHttpClient that all requests share. The context is used only for its main
     * looper. A call that takes more than 10 seconds to connect, or stalls 10 seconds on a read or
     * write, fails through onFailure.
     */
    public HttpClient(Context context) {
        // 创建okHttpClient对象，设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // 使用系统默认的证书与主机名校验
        // 超时时间均为10秒
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        client = builder.build();
        // 创建Handler
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked first check see a fully
     * built instance, and the second check inside the lock stops two threads that both saw null
     * from building two clients. Only the first caller's context matters, and only its application
     * context reaches the constructor; contexts passed on later calls are ignored. A null context
     * on the first call throws.
     */
    public static HttpClient getInstance(Context cxt) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(cxt.getApplicationContext());
                }
            }
        }
        return instance;
    }
    /**
     * @param partUrl  链接
     * @param method   请求行为, 0:get请求(参数拼接到链接末尾);1:post请求(提交json字符串);2:post请求(提交表单);
     * @param requests 参数
     * @param json     post请求body json数据
     * @param callback 回调
     */
    public <T> Call request( String partUrl, int method, Map<String, String> requests, String json, ApiCallback<T> callback) {
        Call call = null;
        // Code 0 sends a query GET, 1 a JSON POST and 2 a form POST. json is read only for code 1,
        // and requests only for codes 0 and 2. Any other code returns null without sending
        // anything or calling the callback.
        switch (method) {
            case 0:
                call = getWithParams( partUrl, requests, callback);
                break;
            case 1:
                call = postJson( partUrl, json, callback);
                break;
            case 2:
                call = postForm(partUrl, requests, callback);
                break;
            default:
                break;
        }
        return call;
    }

    /**
     * 异步的Get请求(参数拼接到链接末尾)
     * @param partUrl  路径链接
     * @param callBack 回调
     */
    public final <T> Call getWithParams( String partUrl, Map<String, String> requests, final ApiCallback<T> callBack) {
        // Joins each entry as name=value with & between entries, in the map's own iteration order.
        // Only the value is URL-encoded as UTF-8, so {q=a b, page=1} gives q=a+b&page=1; names go
        // in as they are.
        StringBuilder params = new StringBuilder();
        String url;
        try {
            int i = 0;
            for (String name : requests.keySet()) {
                if (i > 0) {
                    params.append("&");
                }
                String value = requests.get(name);
                params.append(String.format("%s=%s", name, URLEncoder.encode(value, "utf-8")));
                i++;
            }
            // partUrl is appended directly to apiBaseUrl, which has no trailing slash, so it needs
            // its own leading '/'. The '?' is always added, so an empty map gives a URL ending in
            // '?'.
            url = String.format("%s%s?%s", ApiUrls.apiBaseUrl, partUrl, params.toString());
            Request.Builder builder = newRequestBuilder();
            builder.url(url);
            Request request = builder.build();
            Call call = client.newCall(request);
            // Enqueueing returns at once. The caller gets the Call to cancel if needed, and the
            // outcome arrives later through the main-thread post methods.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postString("访问失败", callBack);
                    LoggerHolder.getLogger().v(TAG, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any 2xx status delivers the body. Any other status except 403 delivers
                    // 服务器错误, and a 403 reaches neither onSuccess nor onFailure here.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory, and that raw text, not a
                        // parsed object, is what onSuccess receives.
                        String data = response.body().string();
                        LoggerHolder.getLogger().v(TAG, "response ----->" + data);
                        // The raw cast lets the body String pass as T whatever the callback
                        // declares, so onSuccess always receives a String.
                        postObject(data, (ApiCallback) callBack);
                    } else {

                        //出现403错误由专门方法单独处理
                        if (response.code() != HttpURLConnection.HTTP_FORBIDDEN)
                            postString("服务器错误", callBack);
                    }
                }

            });
            return call;
        } catch (Exception e) {
            // Errors while building the request land here, such as a null requests map or a null
            // value, which URLEncoder rejects. The method then logs the error and returns null
            // without calling the callback.
            LoggerHolder.getLogger().v(TAG, e.toString());
        }
        return null;
    }
    /**
     * 返回json数据的post请求
     * @param partUrl  路径
     * @param json     json String
     * @param callBack 回调
     */
    public final <T> Call postJson(String partUrl, String json, final ApiCallback<T> callBack) {
        try {
            // A null json is sent as an empty body with the JSON content type, so the request
            // still goes out.
            if (json == null)
                json = "";
            RequestBody body = RequestBody.create(JSON_TYPE, json);
            // The path is appended to apiBaseUrl with no query string; all data travels in the
            // body.
            String url = String.format("%s%s", ApiUrls.apiBaseUrl, partUrl);
            Request.Builder builder = newRequestBuilder();
            builder.url(url);
            builder.post(body);
            Request request = builder.build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postString("访问失败", callBack);
                    LoggerHolder.getLogger().v(TAG, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException  {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        LoggerHolder.getLogger().v(TAG, "response" + data);
                        try {
                            //获取到header
                            List<String> list = response.headers().values("Set-Cookie");
                            if (list != null && list.size() > 0) {
                                String cookie = list.get(0);
                                String sessionId = cookie.substring(0, cookie.indexOf(";"));

                            }

                        } catch (Exception e) {
                            LoggerHolder.getLogger().v(TAG, e.toString());
                        }

                        // Delivered the same way as in getWithParams: the raw body String goes to
                        // onSuccess on the main thread.
                        postObject(data, (ApiCallback) callBack);
                    } else {
                        //出现403错误由专门方法单独处理
                        if (response.code() != HttpURLConnection.HTTP_FORBIDDEN)
                            postString("服务器错误", callBack);

                    }
                }
            });
            return call;
        } catch (Exception e) {
            // As in getWithParams, a build-time failure returns null and the callback is never
            // called.
            LoggerHolder.getLogger().v(TAG, e.toString());
        }
        return null;
    }

    /**
     * post提交表单数据
     *
     * @param partUrl  路径
     * @param params   请求参数表
     * @param callBack 回调
     */
    public final <T> Call postForm(String partUrl, Map<String, String> params, final ApiCallback<T> callBack) {
        try {
            String url;
            FormBody.Builder builder = new FormBody.Builder();
            FormBody body;
            String value;
            // Each map entry becomes one urlencoded form field, in the map's iteration order. A
            // null map throws inside the try, so the method logs, returns null and never calls the
            // callback.
            for (String field : params.keySet()) {
                value = params.get(field);
                builder.add(field, value);
            }
            body = builder.build();
            url = String.format("%s%s", ApiUrls.apiBaseUrl, partUrl);
            Request.Builder request = newRequestBuilder();
            request.url(url);
            request.post(body);
            Request rq = request.build();
            Call call = client.newCall(rq);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postString("访问失败", callBack);
                    LoggerHolder.getLogger().v(TAG, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException  {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        LoggerHolder.getLogger().v(TAG, "response ----->" + data);
                        //获取到header
                        try {
                            List<String> list = response.headers().values("Set-Cookie");
                            if (list != null && list.size() > 0) {
                                String cookie = list.get(0);
                                String sessionId = cookie.substring(0, cookie.indexOf(";"));

                            }

                        } catch (Exception e) {
                            LoggerHolder.getLogger().v(TAG, e.toString());
                        }

                        postObject(data, (ApiCallback) callBack);
                    } else {
                        //出现403错误由专门方法单独处理
                        if (response.code() != HttpURLConnection.HTTP_FORBIDDEN)
                            postString("服务器错误", callBack);
                    }
                }

            });
            return call;
        } catch (Exception e) {
            LoggerHolder.getLogger().v(TAG, e.toString());
        }
        return null;
    }
    /**
     * post提交表单数据 带文件
     *
     * @param partUrl  路径
     * @param params   请求参数表
     * @param callBack 回调
     */
    public <T> Call postMultipart(String partUrl, Map<String, Object> params, final ApiCallback<T> callBack) {
        // Unlike the other request methods, this one has no try/catch. An exception while building
        // the request, such as a null map or a failure in newRequestBuilder, reaches the caller
        // instead of producing a null return.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 把参数信息写成拼接流的形式
        // 设置类型为表单：MultipartBody.FORM
        builder.setType(MultipartBody.FORM);
        List<File> files;
        // String values become text parts and File values become file parts named after the file.
        // A List adds one part per element, and values of any other type are skipped.
        for (String key : params.keySet()) {
            Object object = params.get(key);
            if (object instanceof String) {
                String value = object.toString();
                // 传递键值对参数
                builder.addFormDataPart(key, value);
            } else if (object instanceof File) {
                File file = (File) object;
                // 传递文件参数
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            } else if (object instanceof List) {
                // 传递文件数组参数
                files = (ArrayList<File>) object;
                // Reusing the same key for every file sends the list as several parts under one
                // field name.
                for (File file : files) {
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }
        }
        MultipartBody body = builder.build();
        String url = String.format("%s%s", ApiUrls.apiBaseUrl, partUrl);
        Request.Builder request = newRequestBuilder();
        request.url(url);
        request.post(body);
        Request rq = request.build();
        Call call = client.newCall(rq);
        // The response is handled as in getWithParams: the raw body on 2xx, 服务器错误 on other
        // statuses, and nothing on 403.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postString("访问失败", callBack);
                LoggerHolder.getLogger().v(TAG, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    LoggerHolder.getLogger().v(TAG, "response ----->" + data);
                    postObject(data, (ApiCallback) callBack);
                } else {
                    //出现403错误由专门方法单独处理
                    if (response.code() != HttpURLConnection.HTTP_FORBIDDEN)
                        postString("服务器错误", callBack);
                }
            }

        });
        return call;
    }


    /**
     * Starts every API request with the same headers. These are the device model, OS release and
     * device id, a fixed platform code and app version, and gw92 carrying "Bearer " plus the
     * stored token, or an empty value when the token is empty. YSBApplication.getInstance() is
     * read on each call, so the application must exist before any request is built. download does
     * not use these headers.
     */
    public final Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        // 加入其他的请求头参数
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("platform", "1");
        builder.addHeader("phoneModel", Build.MODEL);
        builder.addHeader("systemVersion", Build.VERSION.RELEASE);
        builder.addHeader("appVersion", "1.0.0");
        builder.addHeader("deviceId", AppUtils.getDeviceUdid(YSBApplication.getInstance()));
        builder.addHeader("gw92",
            (!YSBApplication.getInstance().userPrefs.getToken().equals("")) ? "Bearer "
                + YSBApplication.getInstance().userPrefs.getToken() : "");
        return builder;
    }
    /**
     * 此方法用于向主线程发送一个结果对象
     *
     * @param obj      消息obj
     * @param callBack 回调
     */
    public final <T> void postObject(final T obj, final ApiCallback<T> callBack) {
        // 向主线程发送该请求结果对象
        mainHandler.post(() -> {
            // A null callback is allowed; the result is then dropped on the main thread. Posts
            // from one thread run in the order they were made.
            if (callBack != null)
                callBack.onSuccess(obj);
        });
    }

    /**
     * 此方法用于向主线程发送一个错误信息
     *
     * @param msg      消息文本
     * @param callBack 回调
     */
    public final <T> void postString(final String msg, final ApiCallback<T> callBack) {
        // 向主线程发送该错误信息
        mainHandler.post(() -> {
            // Same delivery as postObject, but to onFailure with a fixed message text, never with
            // the exception itself.
            if (callBack != null)
                callBack.onFailure(msg);
        });
    }

    /**
     * Fetches an absolute url without the API headers or base URL and streams the body into
     * dirPath/fileName. Missing directories are created, and an existing file of that name is
     * overwritten. Progress updates, then the absolute path through onSuccess, or 下载失败 through
     * onFailure, are posted to the main thread.
     */
    public <T> void download(final String url, final String dirPath, final String fileName, final DownloadCallback<T> callBack) {
        Request.Builder request = new Request.Builder();
        request.url(url);
        Request rq = request.build();
        client.newCall(rq).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LoggerHolder.getLogger().v(TAG, e.toString());
                postString("下载失败", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status is a failed download, and its page is not saved.
                if (!response.isSuccessful()) {
                    postString("下载失败", callBack);
                    return;
                }
                InputStream is = null;
                // The body is read in chunks of at most 2048 bytes, and a progress update is
                // posted after each chunk. For example, a 5000-byte body read in full chunks posts
                // 2048, 4096 and 5000.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                // 储存下载文件的目录
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, fileName);

                try {
                    // contentLength is -1 when the server sends no length, so onProgress can
                    // receive -1 as total.
                    long total = response.body().contentLength();
                    LoggerHolder.getLogger().v(TAG, "total------>" + total);
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        // 获取current实时下载长度
                        LoggerHolder.getLogger().v(TAG, "current------>" + current);
                        // 使用主线程向ui线程返回进度条
                        postProgress(total, current, callBack);
                    }
                    fos.flush();
                    // 如果下载文件成功，第一个参数为文件的绝对路径
                    postObject(file.getAbsolutePath(), (ApiCallback) callBack);
                } catch (IOException e) {
                    // A failure opening the output file or during any read or write ends the
                    // transfer and reports 下载失败, after any progress already posted.
                    LoggerHolder.getLogger().v(TAG, e.toString());
                    postString("下载失败", callBack);
                } finally {
                    // Both streams are closed even after an error. A failure while closing is only
                    // logged and does not change the result already posted.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        LoggerHolder.getLogger().v(TAG, e.toString());
                    }
                }
            }
        });
    }

    /**
     * 用于向上层返回一个下载进度信息
     *
     * @param total    文件总长度
     * @param current  当前下载文件大小
     * @param callBack 回调
     */
    public final <T> void postProgress(final long total, final long current, final DownloadCallback<T> callBack) {
        // 向主线程发送进度
        mainHandler.post(() -> {
            // One message is posted per chunk, so the main thread gets one onProgress per chunk,
            // in download order.
            if (callBack != null)
                callBack.onProgress(total, current);
        });
    }

    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory result = null;
        // If the TLS context cannot be created or initialised, the exception is swallowed and the
        // method returns null.
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            result = context.getSocketFactory();
        } catch (Exception e) {
            // Ignore...
        }
        return result;
    }

    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @SuppressLint("BadHostnameVerifier")
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    public static class TrustAllManager implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
