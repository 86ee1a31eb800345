/*
 * Callback pair: a variadic success result or an ErrorInfo failure.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

public interface LockResultCallback {
    void onSuccess(Object... args);

    void onError(ErrorInfo e);
}
