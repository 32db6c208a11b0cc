package com.garnevex.ysb.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.android.material.tabs.TabLayout;
import com.garnevex.ysb.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.callback.ResultCallback;
import app.config.ApiUrls;
import app.log.LoggerHolder;
import app.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AgreementDialogFragment extends DialogFragment {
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
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 获得屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();

            // 设置Dialog布局
            window.setLayout((int) (dm.widthPixels * 0.9), (int) (dm.widthPixels * 0.9 * 4 / 3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_agreement, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明

        ButterKnife.bind(this, view);

        setupWebView();
        initTabs(getArguments());
        setupListeners();
        return view;
    }

    // 初始化Tab
    public final void initTabs(Bundle args) {
        try {
            this.pageType = args.getInt("type");
            this.tabIndex = args.getInt("pageCount");
            if(this.pageType==0) {
                TabLayout.Tab firstTab = tlTab.newTab();
                firstTab.setText(getActivity().getString(R.string.agreement_tab_pri));
                tlTab.addTab(firstTab);
                TabLayout.Tab secondTab = tlTab.newTab();
                secondTab.setText(getActivity().getString(R.string.agreement_tab_service));
                tlTab.addTab(secondTab);
            }else{
                TabLayout.Tab firstTab = tlTab.newTab();
                firstTab.setText(getActivity().getString(R.string.agreement_tab_auth));
                tlTab.addTab(firstTab);
                TabLayout.Tab secondTab = tlTab.newTab();
                secondTab.setText(getActivity().getString(R.string.agreement_tab_xyd));
                tlTab.addTab(secondTab);
            }

            tlTab.post(() -> AppUtils.setTabSpacing(tlTab, 100, 100));

            this.tlTab.getTabAt(this.tabIndex).select();

            // 加载页面
            loadUrl();
        } catch (Exception ex) {
            LoggerHolder.getLogger().error("ApplyMethodDialogFragment:initDate", ex.toString());
        }
    }

    // 配置WebView
    public final void setupWebView() {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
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
                        AgreementDialogFragment.this.startActivity(intent);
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
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getActivity().getResources().getString(R.string.financing_apply_method_title));
                builder.setMessage(message);
                builder.setPositiveButton(R.string.ok, (dialog, which) -> result.confirm());
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> result.cancel());
                builder.create().show();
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
        webView.setDefaultHandler(new DefaultHandler());
    }

    // 设置监听器
    public final void setupListeners() {
        // 确认按钮点击事件
        tvOk.setOnClickListener(v -> {
            dismiss(); // 关闭Dialog
            resultCallback.onResult(0, 0, "");
        });

        // 取消按钮点击事件
        tvCancel.setOnClickListener(v -> dismiss());

        // Tab切换事件
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();

                // 刷新页面
                loadUrl();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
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
}
