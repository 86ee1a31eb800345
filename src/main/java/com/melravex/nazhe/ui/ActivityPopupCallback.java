package com.melravex.nazhe.ui;

import com.melravex.nazhe.widget.ResultCallback;

/**
 * popup item 响应的回调；
 */

class ActivityPopupCallback implements ResultCallback {

    final ActivityHtmlObserver protoActivityHtmlObserver;

    ActivityPopupCallback(ActivityHtmlObserver protoActivityHtmlObserver) {
        this.protoActivityHtmlObserver = protoActivityHtmlObserver;
    }

    @Override
    public void onResult(Object object) {
        // Any result from the popup closes it through the activity, whatever the value.
        protoActivityHtmlObserver.activity.closePopup();
    }
}
