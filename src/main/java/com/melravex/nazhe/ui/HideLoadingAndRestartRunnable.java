package com.melravex.nazhe.ui;

class HideLoadingAndRestartRunnable implements Runnable {
    final BikeMapActivity activity;

    HideLoadingAndRestartRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the mask, then unlocks a version 2 lock over Bluetooth.
        activity.maskLayerView.hide();
        activity.connectAndUnlock();
    }
}
