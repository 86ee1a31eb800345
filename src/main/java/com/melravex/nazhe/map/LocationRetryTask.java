/*
 * Runnable that asks LocationHelper for another AMap fix with the same listener, but only while
 * isGettingGps is still set. ResettingLocationListener clears that flag on a good fix, which turns
 * later runs into no-ops.
 */
package com.melravex.nazhe.map;

import com.amap.api.location.AMapLocationListener;

class LocationRetryTask implements Runnable {
    final LocationHelper manager;
    final AMapLocationListener listener;

    LocationRetryTask(LocationHelper manager, AMapLocationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (manager.isGettingGps) {
            manager.requestAmapLocation(listener);
        }
    }
}
