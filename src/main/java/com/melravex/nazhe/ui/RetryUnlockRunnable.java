/*
 * Runnable posted by UnlockCallback one second after a version 1 unlock succeeds; it switches the
 * activity to riding mode.
 */
package com.melravex.nazhe.ui;

/**
 * 开锁成功后延时执行的后续流程
 */
class RetryUnlockRunnable implements Runnable {
    final UnlockCallback callback;

    RetryUnlockRunnable(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showRidingMode();
    }
}
