/*
 * Bridge object for a WebView. The page calls its @JavascriptInterface methods, and Java calls
 * back into the page by loading javascript: URLs that run listenApp or testfun. Strings sent to
 * the page go through jsString so that they arrive as quoted JavaScript literals.
 */
package com.melravex.nazhe.entity;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.melravex.nazhe.util.Logger;

import java.io.Serializable;

import org.json.JSONObject;

public final class Contact implements Serializable {

	private static final String TAG = "[debug][Contact]";
	private static final long serialVersionUID = 1L;


	private Handler handler;

	private final int TOAST_MSG_MUST_SELECT_PROJECT = 100;
	Context ctxContext;
	public static int loading = 0;

	private WebView web_content;


	public Contact(Context mContext, WebView web_content) {
		
		this.ctxContext = mContext;

		this.web_content = web_content;

		handler = new ContactHandler(this);

	}

	@JavascriptInterface
	public int activityClick(String _args) {
		return function(_args);
	}

	@JavascriptInterface
	public int function(String _args) {
		Logger.log(TAG, " activityClick (String args)  args:-------------> " + _args);
		if (_args == null) {
			Logger.log(TAG, " 访问失败！！！-------------> ");
			return 0;
		}
		JSONObject value;
		try {
			value = new JSONObject(_args);
			int code = value.getInt("code");
			value.getString("value");
			value.getInt("id");
			switch (code) {
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	
	public void showcontacts() {

	}
	
	public void calljsfunction(WebView webView, int js_id, String value_str, int id, String error_desc) {
		// For js_id 3, value "ok", id 7 and a null error, this loads
		// javascript:listenApp(3,"ok",7,"null").
		String js = "javascript:listenApp(" + js_id + "," + jsString(value_str) + "," + id + "," + jsString(error_desc) + ")";
		webView.loadUrl(js);
	}

	@JavascriptInterface
	public void calljsfun(WebView webView, int js_id, String service_return, int error_desc, String len) {
		String js = "javascript:listenApp(" + js_id + "," + jsString(service_return) + "," + error_desc + "," + jsString(len) + ")";
		// The cache mode is reset to LOAD_DEFAULT on this WebView before each call.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.loadUrl(js);
	}

	private static String jsString(String value) {
		String quoted = JSONObject.quote(String.valueOf(value));
		StringBuilder sb = new StringBuilder(quoted.length());
		for (int i = 0; i < quoted.length(); i++) {
			char c = quoted.charAt(i);
			if (c == '%' || c == '\'' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@JavascriptInterface
	public void testfun() {
		Toast.makeText(ctxContext, "js call", Toast.LENGTH_LONG).show();
	}

	@JavascriptInterface
	public void testfun2() {
		// Calls the page's testfun() on the WebView given to the constructor, on its UI thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				web_content.loadUrl("javascript:testfun()");
			}
		});
	}

}
