/*
 * Replacement for com.github.lzyzsd.jsbridge.DefaultHandler (the jsbridge library is served by no
 * registry): the handler a BridgeWebView is given for messages from the page. This replacement
 * passes no messages, so it has nothing to do.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Implements no BridgeHandler, unlike jsbridge.
 */
public class DefaultHandler {
}
