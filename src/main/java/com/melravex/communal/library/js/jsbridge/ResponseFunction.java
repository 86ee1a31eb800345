package com.melravex.communal.library.js.jsbridge;

/** The callback a handler answers through: it goes back to the page's callback of that id. */
class ResponseFunction implements CallBackFunction {
    final BridgeWebView webView;
    final String callbackId;

    ResponseFunction(BridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void onCallBack(String data) {
        webView.respond(callbackId, data);
    }
}
