/*
 * Runnable posted one second after a version 2 unlock succeeds; it switches the activity to riding
 * mode.
 */
package com.melravex.nazhe.ui;

class BleUnlockRetryRunnable implements Runnable {
    final BleUnlockCallback callback;

    BleUnlockRetryRunnable(BleUnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showRidingMode();
    }
}
