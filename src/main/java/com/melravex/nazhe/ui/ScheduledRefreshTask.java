package com.melravex.nazhe.ui;

/**
 * 按记录的位置执行刷新
 */
class ScheduledRefreshTask implements Runnable {
    final BikeMapActivity activity;

    ScheduledRefreshTask(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // lastCameraPosition is read when the task runs, not when it was scheduled.
        activity.queryNearbyBikes(activity.lastCameraPosition);
    }
}
