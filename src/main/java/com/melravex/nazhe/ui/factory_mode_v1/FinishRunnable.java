package com.melravex.nazhe.ui.factory_mode_v1;

/**
 * Closes ActivityLockInfo, posted one second after the error toast.
 */
class FinishRunnable implements Runnable {
    final ActivityLockInfo activity;

    FinishRunnable(ActivityLockInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
