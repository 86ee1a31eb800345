package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;

class UnlockDialogCallback implements Callback {
    final UnlockCallback callback;

    UnlockDialogCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // Dismissing and confirming both pass the unlock info to failureHandler. Nothing happens
        // when no handler is set.
        if (null != callback.activity.failureHandler) {
            callback.activity.failureHandler.handle(callback.activity.unlockHelper.getInfo(), callback.activity);
        }
    }

    @Override
    public void onResult(Object result) {
        if (null != callback.activity.failureHandler) {
            callback.activity.failureHandler.handle(callback.activity.unlockHelper.getInfo(), callback.activity);
        }
    }
}
