/*
 * Replacement for com.github.lzyzsd.jsbridge.BridgeWebView (the jsbridge library is served by no
 * registry): a plain WebView with the members the app calls. No JavaScript bridge is set up.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public DefaultHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        // Enables no JavaScript and sets no client, unlike jsbridge's constructor.
        super(context, attrs);
    }

    /** Keeps the handler for messages from the page; this replacement receives none. */
    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler;
    }
}
