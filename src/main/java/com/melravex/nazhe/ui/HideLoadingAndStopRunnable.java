package com.melravex.nazhe.ui;

class HideLoadingAndStopRunnable implements Runnable {
    final BikeMapActivity activity;

    HideLoadingAndStopRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the mask, then unlocks a version 1 lock by its bleId.
        activity.maskLayerView.hide();
        activity.unlockByBleId();
    }
}
