/*
 * Handler bound to the given Looper. For each message it takes obj as a String and parses it on a
 * new ParseMessageThread, so parsing does not run on the handler's thread.
 */
package com.melravex.nazhe.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在新线程中解析消息的Handler；
 */

class ParseMessageHandler extends Handler {

    final MainActivityV104 activity;

    ParseMessageHandler(MainActivityV104 activity, Looper loop) {
        super(loop);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A non-String obj throws ClassCastException, which is caught and logged, and no thread
        // starts.
        if (msg != null) {
            try {
                String message = (String) msg.obj;
                ParseMessageThread parseMessageThread = new ParseMessageThread(this, message);
                parseMessageThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
