/*
 * Runnable bound to a MapActivity whose run method performs no work.
 */
package com.melravex.nazhe.ui.journey;

class MapEmptyRunnable implements Runnable {
    final MapActivity activity;
    MapEmptyRunnable(MapActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void run() {

    }
}
