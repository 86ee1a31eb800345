/*
 * Dismiss listener for the activity-HTML popup. When the popup closes, it sets the map activity's
 * status bar to a fixed color, replacing the color ActivityHtmlObserver set when it showed the
 * popup.
 */
package com.melravex.nazhe.ui;

import android.graphics.Color;
import android.widget.PopupWindow;

/**
 * activity html popup dismiss 后响应的回调；
 */

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ActivityHtmlObserver protoActivityHtmlObserver;

    PopupDismissListener(ActivityHtmlObserver protoActivityHtmlObserver) {
        this.protoActivityHtmlObserver = protoActivityHtmlObserver;
    }

    @Override
    public void onDismiss() {
        protoActivityHtmlObserver.activity.setStatusBarColor(Color.parseColor("#eeefefde"));
    }
}
