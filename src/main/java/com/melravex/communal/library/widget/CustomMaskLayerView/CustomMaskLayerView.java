package com.melravex.communal.library.widget.CustomMaskLayerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layer over a screen's content that shows one state at a time: loading (a spinner and an
 * optional text), an error (tap to reload) or "no data"; hide() takes it away.
 */
public class CustomMaskLayerView extends FrameLayout {

    /** Told when the user taps the error state. */
    public interface ReloadCallback {
        void onReload();
    }

    private final ProgressBar progressBar;
    private final TextView messageText;
    private ReloadCallback mReloadCallback;

    public CustomMaskLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setTextColor(Color.DKGRAY);
        messageText.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(messageText);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    /** 1: the content under the layer stays visible; any other mode covers it in white. */
    public void setTransparentMode(int mode) {
        setBackgroundColor(mode == 1 ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setmReloadCallback(ReloadCallback callback) {
        mReloadCallback = callback;
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        show(true, message, null);
    }

    public void showError() {
        show(false, "加载失败，点击重试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReloadCallback != null) {
                    mReloadCallback.onReload();
                }
            }
        });
    }

    public void showEmpty() {
        show(false, "暂无数据", null);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideLoading() {
        hide();
    }

    private void show(boolean loading, String message, OnClickListener onClick) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageText.setText(message);
        messageText.setOnClickListener(onClick);
        setVisibility(VISIBLE);
    }
}
