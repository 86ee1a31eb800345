/*
 * Handles a JavaScript bridge call from the web page. It reads the httpUrl field from the JSON
 * payload and opens a new WebViewActivity on that URL, titled with the app name. The callback
 * argument is not used.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.js.jsbridge.BridgeHandler;
import com.melravex.communal.library.js.jsbridge.CallBackFunction;
import com.melravex.nazhe.R;

import org.json.JSONException;

/**
 * description : 从H5页面返回提交
 */
class WebSubmitHandler implements BridgeHandler {
    WebViewActivity activity;

    WebSubmitHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String s, CallBackFunction callback) {
        Log.i(activity.activityTag, "handler = submitFromWeb, data from web = " + s);
        try {
            // A JSONException from reading the field is caught below and only printed, so no new
            // screen opens.
            String httpUrl = Json.getString(s, "httpUrl");
            // An empty httpUrl is skipped without any message.
            if (!TextUtils.isEmpty(httpUrl)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("intent_key_title", activity.getString(R.string.app_name));
                intent.putExtra("intent_key_url", httpUrl);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
