/*
 * Global layout listener that judges soft-keyboard visibility from how much of the decor view is
 * visible. It stores the result in the activity's keyboardShown and calls back only when the value
 * changes.
 */
package com.melravex.nazhe.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melravex.nazhe.callback.BooleanCallback;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseActivity activity;
    final BooleanCallback listener;
    final View decorView;
    KeyboardLayoutListener(BaseActivity activity, View decorView, BooleanCallback listener) {
        this.activity = activity;
        this.decorView = decorView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();

        decorView.getWindowVisibleDisplayFrame(r);
        // Counts as shown when the visible frame is under 80% of the decor height; for example,
        // 1000 px visible out of 1920 gives about 0.52, so shown is true.
        boolean shown = (((r.bottom - r.top) / (double) decorView.getHeight()) < 0.8);
        if (shown != isShown()) {
            if (listener != null)
                listener.onChanged(shown);
        }
        setShown(shown);
    }

    boolean isShown() {
        return activity.keyboardShown;
    }

    void setShown(boolean shown) {
        activity.keyboardShown = shown;
    }
}
