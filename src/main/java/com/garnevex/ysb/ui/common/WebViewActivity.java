/*
 * Shows a web page inside the app under a title bar with a back button. The title and address come
 * from the starting Intent's "title" and "loadUrl" extras. initView configures the WebView and
 * initData loads the page, so initView must run first.
 */
package com.garnevex.ysb.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity;

import app.utils.AppUtils;

/**
 * 网页界面：标题取自 "title"，加载 "loadUrl" 指向的网页
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so views such as ivBack already exist
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppUtils.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustStatusView();
        setTitleText(getIntent().getStringExtra("title"));
        ivBack.setVisibility(View.VISIBLE);
        // The WebView is looked up by id here, not bound with the other fields.
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on alongside JavaScript, for pages that need it.
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在本界面打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }

    @Override
    public void bindListeners() {
        // Back only finishes the activity; it does not step back through the WebView's history.
        ivBack.setOnClickListener(v -> finish());
    }
}
