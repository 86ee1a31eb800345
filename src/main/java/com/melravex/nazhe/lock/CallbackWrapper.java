/*
 * Wraps a ResultCallback so that errors reach the delegate at most once, until setCalled(false)
 * clears the flag. Successes always pass through and leave the flag alone. With a null delegate,
 * both calls do nothing.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

class CallbackWrapper implements ResultCallback {
    final UnLockManager manager;
    private ResultCallback delegate;
    private boolean called;

    public CallbackWrapper(UnLockManager manager, ResultCallback delegate) {
        this.manager = manager;
        this.called = false;
        this.delegate = delegate;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }

    public void onError(ErrorInfo errorInfo) {
        if (this.delegate != null && !this.called) {
            this.delegate.onError(errorInfo);
            this.called = true;
        }
    }

    public void onSuccess(Object... args) {
        if (this.delegate != null) {
            this.delegate.onSuccess(args);
        }
    }
}
