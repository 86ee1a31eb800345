package com.melravex.nazhe.ui;

class UnlockTimeoutRunnable implements Runnable {
    final UnlockCallback callback;

    UnlockTimeoutRunnable(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Fires 7 s after a type 119 error. It is skipped when transIdLooperManager is null.
        if (null != callback.activity.transIdLooperManager) {
            callback.activity.transIdLooperManager.startLoop(callback.activity.unLockManager.getTransId(), callback.activity);
        }
    }
}
