package com.melravex.communal.library.js.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links in the view and gives every loaded page the bridge script. */
class BridgeWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((BridgeWebView) view).injectBridge();
    }
}
