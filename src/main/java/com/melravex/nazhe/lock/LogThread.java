/*
 * Appends one message through LogFileUtil on a separate thread; UnLockCallback.onLog starts a new
 * one per message.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.util.LogFileUtil;

class LogThread extends Thread {
    final UnLockCallback owner;
    final String message;

    LogThread(UnLockCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        LogFileUtil.write(this.message);
    }
}
