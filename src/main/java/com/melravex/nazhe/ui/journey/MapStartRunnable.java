/*
 * Runnable that switches the map into filter mode and then reloads track points, so the load runs
 * with filterMode true.
 */
package com.melravex.nazhe.ui.journey;

class MapStartRunnable implements Runnable {
    final MapActivity activity;
    MapStartRunnable(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.filterMode = true;
        activity.loadTrackPoints();
    }
}
