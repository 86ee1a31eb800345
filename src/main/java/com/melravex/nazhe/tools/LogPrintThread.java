package com.melravex.nazhe.tools;

import com.melravex.communal.library.util.LogWriter;

final class LogPrintThread extends Thread {

    final String message;

    LogPrintThread(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LogWriter.write(message);
    }
}
