/*
 * Replacement for com.github.lzyzsd.jsbridge.BridgeWebViewClient (the jsbridge library is served by
 * no registry): the WebViewClient of a BridgeWebView. With no bridge scheme to catch, it leaves
 * every page load to WebViewClient.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
