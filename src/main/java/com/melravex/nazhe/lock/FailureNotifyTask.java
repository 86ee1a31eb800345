/*
 * Runnable that notifyBleFailed posts to the main handler. It reports a numeric failure code and
 * message through the connect callback, leaving the ErrorInfo error-code string unset.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

class FailureNotifyTask implements Runnable {
    final NazheLockManager manager;
    final int type;
    final String message;

    FailureNotifyTask(NazheLockManager manager, int type, String message) {
        this.manager = manager;
        this.type = type;
        this.message = message;
    }

    @Override public void run() {
        // If connect has not set a callback yet, the failure is dropped.
        if (manager.connectCallback != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(type);
            errorInfo.setMessage(message);

            manager.connectCallback.onError(errorInfo);
        }
    }
}
