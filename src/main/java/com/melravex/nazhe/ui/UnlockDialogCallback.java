package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;

class UnlockDialogCallback implements Callback {
    final UnlockCallback callback;

    UnlockDialogCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // Dismissing and confirming both start polling the trip's unlock result. Nothing happens
        // when there is no looper manager.
        if (null != callback.activity.transIdLooperManager) {
            callback.activity.transIdLooperManager.startLoop(callback.activity.unLockManager.getTransId(), callback.activity);
        }
    }

    @Override
    public void onResult(Object result) {
        if (null != callback.activity.transIdLooperManager) {
            callback.activity.transIdLooperManager.startLoop(callback.activity.unLockManager.getTransId(), callback.activity);
        }
    }
}
