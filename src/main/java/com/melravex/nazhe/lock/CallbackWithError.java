package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

/**
 * OnceCallbackGuard implements this and forwards at most one of these two calls.
 */
public interface CallbackWithError {
    /**
     * 成功执行
     * @param args
     */
    void onSuccess(Object... args);

    /**
     * 出错了
     * @param e
     */
    void onError(ErrorInfo e);
}
