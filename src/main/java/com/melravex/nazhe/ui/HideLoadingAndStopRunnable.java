package com.melravex.nazhe.ui;

class HideLoadingAndStopRunnable implements Runnable {
    final BikeMapActivity activity;

    HideLoadingAndStopRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the mask, then stops the periodic bike refresh.
        activity.maskLayerView.hide();
        activity.stopRefreshTask();
    }
}
