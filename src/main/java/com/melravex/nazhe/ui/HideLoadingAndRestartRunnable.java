package com.melravex.nazhe.ui;

class HideLoadingAndRestartRunnable implements Runnable {
    final BikeMapActivity activity;

    HideLoadingAndRestartRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the mask, then restarts the periodic bike refresh.
        activity.maskLayerView.hide();
        activity.restartRefreshTask();
    }
}
