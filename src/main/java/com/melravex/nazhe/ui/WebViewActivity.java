/*
 * Shows a titled web page. onCreate inflates the layout and calls registerFinishReceiver, which
 * reads the title and URL from the extras "intent_key_title" and "intent_key_url". It then sets a
 * default bridge handler, starts loading the page, and registers an "activityClick" handler backed
 * by WebSubmitHandler.
 */
package com.melravex.nazhe.ui;

import android.os.Bundle;

import com.melravex.communal.library.js.jsbridge.DefaultHandler;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.WebViewBinding;
import com.melravex.nazhe.util.Logger;

/**
 * Description: WebView页面
 *
 */

public class WebViewActivity extends BaseActivity<WebViewBinding> {

	public static String DEFAULT_FONT_SIZE = "DefaultFontSize";
	public static String SUPPORT_ZOOM = "SupportZoom";
	public static String BUILT_IN_ZOOM_CONTROLS = "BuiltInZoomControls";
	public static String USE_WIDE_VIEW_PORT = "UseWideViewPort";
	public static String LOAD_WITH_OVERVIEW_MODE = "LoadWithOverviewMode";

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarEnabled(true);
		setContentView(R.layout.activity_webview);
		registerFinishReceiver();
	}

	private void registerFinishReceiver() {
		String title = getIntent().getStringExtra("intent_key_title");
		getTitleView().setText(title);
		final String url = getIntent().getStringExtra("intent_key_url");

		Logger.d(activityTag, "setUpWebView()");
		// The default handler is set before loading starts. "activityClick" is registered after
		// loadUrl is called, and its calls go to WebSubmitHandler with this activity.
		binding.webView.setDefaultHandler(new DefaultHandler());
		binding.webView.loadUrl(url);
		binding.webView.registerHandler("activityClick", new WebSubmitHandler(this));
	}
}
