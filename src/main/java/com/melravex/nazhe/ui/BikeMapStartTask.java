package com.melravex.nazhe.ui;

/**
 *
 * 启动定位更新的task；
 */

class BikeMapStartTask implements Runnable {

    /**
     * Runnable wrapper so showRidingMode can be posted or scheduled.
     */
    final BikeMapActivity activity;

    BikeMapStartTask(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.showRidingMode();
    }
}
