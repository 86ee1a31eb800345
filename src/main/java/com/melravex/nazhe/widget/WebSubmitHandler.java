/*
 * Handles the "activityClick" bridge call from ActivityHtmlPopup's web page. When the JSON data
 * carries a non-empty httpUrl, it opens WebViewActivity with that URL and the home title, then
 * dismisses the popup.
 */
package com.melravex.nazhe.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.js.jsbridge.CallBackFunction;
import com.melravex.communal.library.js.jsbridge.BridgeHandler;
import com.melravex.nazhe.R;
import com.melravex.nazhe.ui.WebViewActivity;

import org.json.JSONException;

class WebSubmitHandler implements BridgeHandler {
    final ActivityHtmlPopup popup;

    WebSubmitHandler(ActivityHtmlPopup popup) {
        this.popup = popup;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        Log.i("ActiviityHtml","handler = submitFromWeb, data from web = " + data);
        try {
            String httpUrl = Json.getString(data,"httpUrl");
            // A missing or empty httpUrl leaves the popup open, and unparsable JSON is printed and
            // otherwise ignored.
            if(!TextUtils.isEmpty(httpUrl)){
                // 打开新页面
                Intent intent = new Intent(popup.context, WebViewActivity.class);
                intent.putExtra("intent_key_title",popup.context.getString(R.string.act_home));
                intent.putExtra("intent_key_url",httpUrl);
                popup.context.startActivity(intent);
                // Dismissal comes after startActivity, which uses the popup's context.
                popup.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
