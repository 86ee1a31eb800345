/*
 * One-shot thread that, once started, passes the string it was built with to MessageParser.parse
 * away from the caller's thread.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.util.MessageParser;

/**
 * 解析消息的线程；
 */

class ParseMessageThread extends Thread {
    final ParseMessageHandler handler;
    final String message;

    ParseMessageThread(ParseMessageHandler parseMessageHandler, String message) {
        super();
        this.handler = parseMessageHandler;
        this.message = message;
    }

    @Override
    public void run() {
        MessageParser.parse(message);
    }
}
