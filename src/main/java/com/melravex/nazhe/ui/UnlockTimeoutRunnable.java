package com.melravex.nazhe.ui;

class UnlockTimeoutRunnable implements Runnable {
    final UnlockCallback callback;

    UnlockTimeoutRunnable(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Fires 7 s after a type 119 error. It is skipped when failureHandler is null.
        if (null != callback.activity.failureHandler) {
            callback.activity.failureHandler.handle(callback.activity.unlockHelper.getInfo(), callback.activity);
        }
    }
}
