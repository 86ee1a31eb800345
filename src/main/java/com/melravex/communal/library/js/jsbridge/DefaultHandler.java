package com.melravex.communal.library.js.jsbridge;

import com.melravex.communal.library.util.LogUtil;

/**
 * Takes the messages no registered handler takes (WebViewJavascriptBridge.send, or an unknown
 * handler name): logs them and answers with an empty string, so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.log("DefaultHandler", "data from web = " + data);
        if (function != null) {
            function.onCallBack("");
        }
    }
}
