package com.melravex.communal.library.js.jsbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.melravex.communal.library.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages can call Java handlers. Each loaded page gets the object
 * window.WebViewJavascriptBridge:
 * <ul>
 * <li>callHandler(handlerName, data, callback) runs the handler registered under that name,</li>
 * <li>send(data, callback) runs the default handler,</li>
 * </ul>
 * data being a string (or any JSON value, handed on as its JSON text). The handler's answer goes to
 * callback (if given) as its argument. A page that needs the bridge before the page has finished
 * loading waits for the document event "WebViewJavascriptBridgeReady".
 */
public class BridgeWebView extends WebView {
    /** The name under which the page sees the Java end (BridgeInterface). */
    static final String JS_INTERFACE = "MelraVexBridgeNative";

    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "function send(message,callback){"
            + "if(callback){var id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=callback;message.callbackId=id;}"
            + JS_INTERFACE + ".send(JSON.stringify(message));}"
            + "window.WebViewJavascriptBridge={"
            + "send:function(data,callback){send({data:data},callback);},"
            + "callHandler:function(handlerName,data,callback){send({handlerName:handlerName,data:data},callback);},"
            + "_handleMessageFromNative:function(message){var cb=callbacks[message.responseId];"
            + "if(cb){delete callbacks[message.responseId];cb(message.responseData);}}};"
            + "var event=document.createEvent('Events');event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(event);"
            + "})();";

    final Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
    BridgeHandler defaultHandler = new DefaultHandler();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(this), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient());
    }

    /** Takes the page's send() messages and those for names nothing is registered under. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Makes the handler answer the page's callHandler(name, ...). */
    public void registerHandler(String name, BridgeHandler handler) {
        messageHandlers.put(name, handler);
    }

    /** Gives the loaded page window.WebViewJavascriptBridge. */
    void injectBridge() {
        runScript(BRIDGE_JS);
    }

    /**
     * One message from the page (JSON: handlerName, data, callbackId, as the bridge script sends
     * it); runs on the main thread.
     */
    void dispatchMessage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            LogUtil.log("BridgeWebView", "bad message from web: " + json);
            return;
        }
        Object data = message.opt("data");
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        String callbackId = message.optString("callbackId", null);
        handler.handler(data == null || data == JSONObject.NULL ? null : data.toString(),
                callbackId == null ? null : new ResponseFunction(this, callbackId));
    }

    /** Hands the answer to the page's callback callbackId. */
    void respond(String callbackId, String data) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        runScript("WebViewJavascriptBridge._handleMessageFromNative(" + response + ");");
    }

    private void runScript(String script) {
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }
}
