package com.melravex.nazhe.ui;

/**
 * 刷新车辆点位的task；
 */

class BikeMapRefreshTask implements Runnable {
    /**
     * Runnable wrapper so showReserveCountdown can be posted or scheduled.
     */
    final BikeMapActivity activity;

    BikeMapRefreshTask(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showReserveCountdown();
    }
}
