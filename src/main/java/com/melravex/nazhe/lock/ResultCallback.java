/*
 * Reports the outcome of a flow; success values arrive as varargs.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

public interface ResultCallback {
    public abstract void onError(ErrorInfo errorInfo);

    public abstract void onSuccess(Object... args);
}
