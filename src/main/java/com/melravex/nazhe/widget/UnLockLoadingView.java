/*
 * Works as an unlock status line. Each of the three calls replaces the text and makes the view
 * visible; none of them hides it again.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.nazhe.R;

/**
 * Shows the state of an unlock: in progress, done, or failed with the lock's message.
 */
public class UnLockLoadingView extends TextView {

    public UnLockLoadingView(Context context) {
        super(context);
    }

    public UnLockLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        setText(R.string.unlock_loading);
        setVisibility(View.VISIBLE);
    }

    /**
     * The arguments are ignored; the text is always the fixed success string.
     */
    public void showSuccess(Object... objects) {
        setText(R.string.unlock_success);
        setVisibility(View.VISIBLE);
    }

    public void showError(ErrorInfo errorInfo) {
        // Falls back to the generic failure text when there is no ErrorInfo or its message is null
        // or empty.
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.getMessage())) {
            setText(errorInfo.getMessage());
        } else {
            setText(R.string.unlock_failed);
        }
        setVisibility(View.VISIBLE);
    }
}
