package com.garnevex.ysb.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.garnevex.ysb.R;

import d.l.d.b;

import app.callback.ResultCallback;
import app.config.ApiUrls;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AgreementDialogFragment extends b {
    @BindView(R.id.webView)
    public BridgeWebView webView;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;

    public ResultCallback<String> resultCallback; //结果回调
    public int tabIndex = 0;
    public int  pageType = 0;  //页面类型
    public String  pageUrl = "";  //页面url

    public void setResultCallback(final ResultCallback<String> callback) {
        resultCallback = callback;
    }

    @Override
    public void a0() {
        super.a0();
        Dialog dialog = r0();
        if (dialog != null) {
            // 获得屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            g().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();

            // 设置Dialog布局
            window.setLayout((int) (dm.widthPixels * 0.9), (int) (dm.widthPixels * 0.9 * 4 / 3));
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_agreement, container, false);

        r0().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        r0().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明

        ButterKnife.bind(this, view);

        setupWebView();
        initTabs(l());
        setupListeners();
        return view;
    }

    // 初始化Tab
    public final void initTabs(Bundle savedInstanceState) {
        try {
            this.pageType = savedInstanceState.getInt("type");
            this.tabIndex = savedInstanceState.getInt("pageCount");
            if(this.pageType==0) {
                TabLayout.g_2 firstTab = tlTab.e();
                firstTab.b(g().getString(R.string.agreement_tab_pri));
                tlTab.a(firstTab);
                TabLayout.g_2 secondTab = tlTab.e();
                secondTab.b(g().getString(R.string.agreement_tab_service));
                tlTab.a(secondTab);
            }else{
                TabLayout.g_2 firstTab = tlTab.e();
                firstTab.b(g().getString(R.string.agreement_tab_auth));
                tlTab.a(firstTab);
                TabLayout.g_2 secondTab = tlTab.e();
                secondTab.b(g().getString(R.string.agreement_tab_xyd));
                tlTab.a(secondTab);
            }

            tlTab.post(() -> AppUtils.setTabSpacing(tlTab, 100, 100));

            this.tlTab.b(this.tabIndex).h();

            // 加载页面
            loadUrl();
        } catch (Exception ex) {
            LoggerHolder.getLogger().error("ApplyMethodDialogFragment:initDate", ex.toString());
        }
    }

    // 配置WebView
    public final void setupWebView() {
        webView.setWebViewClient(new h.f.a.a.c_2(webView) {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LoggerHolder.getLogger().debug("shouldOverrideUrlLoading:", url);
                try {
                    if (url.startsWith("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        AgreementDialogFragment.this.a(intent);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception ex) {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                d.b.k.a.a_2 builder = new d.b.k.a.a_2(n());
                builder.b(g().getResources().getString(R.string.financing_apply_method_title));
                builder.a(message);
                builder.b(R.string.ok, (dialog, which) -> result.confirm());
                builder.a(R.string.cancel, (dialog, which) -> result.cancel());
                builder.a().show();
                return true;
            }

            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return false;
            }

            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return false;
            }

            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "FinaceHoldingsCredit");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setDefaultHandler(new h.f.a.a.e_2());
    }

    // 设置监听器
    public final void setupListeners() {
        // 确认按钮点击事件
        tvOk.setOnClickListener(v -> {
            q0(); // 关闭Dialog
            resultCallback.onResult(0, 0, "");
        });

        // 取消按钮点击事件
        tvCancel.setOnClickListener(v -> q0());

        // Tab切换事件
        tlTab.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void b(TabLayout.g_2 tab) {
                tabIndex = tab.c();

                // 刷新页面
                reloadUrl(AgreementDialogFragment.this);
            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void c(TabLayout.g_2 tab) {
            }
        });
    }

    // 加载H5地址
    public final void loadUrl() {
        if(this.pageType==0){ //隐私政策
            if (tabIndex == 0) { //隐私政策
                pageUrl = ApiUrls.agreementUrl + "2";
            } else { //服务协议
                pageUrl = ApiUrls.agreementUrl + "1";
            }
        }else { //授权服务协议

            if (tabIndex == 0) { //授权
                pageUrl = ApiUrls.agreementUrl + "4";
            } else { //香易贷
                pageUrl = ApiUrls.agreementUrl + "3";
            }
        }
        webView.loadUrl(pageUrl);
    }

    public static void reloadUrl(final AgreementDialogFragment dialogFragment) {
        dialogFragment.loadUrl();
    }
}
