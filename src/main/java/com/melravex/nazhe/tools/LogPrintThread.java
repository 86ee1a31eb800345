/*
 * Runs one LogFileUtil.write of its message on a separate thread.
 */
package com.melravex.nazhe.tools;

import com.melravex.communal.library.util.LogFileUtil;

final class LogPrintThread extends Thread {

    final String message;

    LogPrintThread(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LogFileUtil.write(message);
    }
}
