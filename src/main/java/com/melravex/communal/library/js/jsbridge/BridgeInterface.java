package com.melravex.communal.library.js.jsbridge;

import android.webkit.JavascriptInterface;

/**
 * The Java end the bridge script calls (as MelraVexBridgeNative). WebView calls it on its own
 * thread; the message is handled on the main thread.
 */
class BridgeInterface {
    final BridgeWebView webView;

    BridgeInterface(BridgeWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void send(final String message) {
        webView.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.dispatchMessage(message);
            }
        });
    }
}
