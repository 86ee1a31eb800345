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
        // Any result from the popup (it is then dismissed) goes on to the activity's balance check.
        protoActivityHtmlObserver.activity.resetIfIdle();
    }
}
