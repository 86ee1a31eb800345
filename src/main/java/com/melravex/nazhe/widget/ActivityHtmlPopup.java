/*
 * Shows a full-screen popup hosting a bridge-enabled WebView that loads the given URL. The page
 * can call the "activityClick" bridge handler, which WebSubmitHandler serves by opening a link in
 * WebViewActivity and dismissing this popup. The cancel view instead reports a null result through
 * the ResultCallback given to setCallback. All setup runs in the constructor, and a failure there
 * is written to the SD-card log and leaves the popup without content.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.communal.library.js.jsbridge.DefaultHandler;
import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.PopActivityHtmlBinding;
import com.melravex.nazhe.util.Logger;

public class ActivityHtmlPopup extends PopupWindow implements View.OnClickListener {


    /**
     * Package-private so WebSubmitHandler can start activities and read strings through it.
     */
    Context context;
    private LayoutInflater inflater;

    private PopActivityHtmlBinding binding;
    private String url;
    private ArgsCallback listener;

    private ResultCallback callback;

    public ActivityHtmlPopup(Context mContext, String url, ArgsCallback listener){
        super(mContext);
        this.context = mContext;
        this.url = url;
        this.listener = listener;
        // Exceptions from inflation or WebView setup are caught here, so construction never
        // throws; the popup then has no content view.
        try {
            initView();
        } catch (Exception e) {
            FileUtils.printLogToSDCard("Exception e" + e.getMessage());
            e.printStackTrace();
        }

    }

    private void initView() {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_activity_html, null, false);

        bindListeners();

        setUpWebView();// 设置 web 页面

        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(false);
        setAnimationStyle(R.style.AnimTopPopDown);
        setBackgroundDrawable(new ColorDrawable(0xbb000000));

    }

    /**
     * The default handler takes bridge calls with no registered name, and "activityClick" calls
     * are routed to WebSubmitHandler.
     */
    private void setUpWebView() {
        Logger.log("ActiviityHtml","setUpWebView()");
        binding.webView.setDefaultHandler(new DefaultHandler());
        binding.webView.loadUrl(url);
        binding.webView.registerHandler("activityClick", new WebSubmitHandler(this));
    }

    private void bindListeners() {
        binding.setClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_view:
                try {
                    // The callback and the dismissal both run only when an ArgsCallback was
                    // supplied at construction; without one, a cancel click does nothing.
                    if(listener != null)
                    {
                        if(callback!=null){
                            callback.onResult(null);
                        }
                        dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }



    /**
     * Must be set before the user presses cancel, otherwise onResult is skipped.
     */
    public void setCallback(ResultCallback callback){
        this.callback = callback;

    }
}
