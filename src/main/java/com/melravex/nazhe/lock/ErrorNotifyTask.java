/*
 * Passes an error with type, message and error-code string to the manager's connect callback.
 * notifyError posts it to the main handler, so onError runs on the main looper whatever thread
 * reported the error.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

class ErrorNotifyTask implements Runnable {
    final NazheLockManager manager;
    final int type;
    final String message;
    final String errorCode;

    ErrorNotifyTask(NazheLockManager manager, int type, String message, String errorCode) {
        this.manager = manager;
        this.type = type;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override public void run() {
        // If connect has not set a callback yet, the error is dropped.
        if (manager.connectCallback != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(type);
            errorInfo.setMessage(message);
            errorInfo.setErrorCode(errorCode);

            manager.connectCallback.onError(errorInfo);
        }
    }
}
