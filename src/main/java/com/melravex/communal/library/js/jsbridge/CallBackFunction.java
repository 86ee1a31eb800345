package com.melravex.communal.library.js.jsbridge;

/** Answers the page's message: the data goes to the JavaScript callback the page gave. */
public interface CallBackFunction {
    void onCallBack(String data);
}
