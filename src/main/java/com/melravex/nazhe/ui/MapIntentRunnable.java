/*
 * Runnable for BikeMapActivity that, when run, builds an Intent for MapActivity carrying the extra
 * TYPE set to 1.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.nazhe.ui.journey.MapActivity;

class MapIntentRunnable implements Runnable {
    final BikeMapActivity activity;

    MapIntentRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Intent in = new Intent(activity, MapActivity.class).putExtra("TYPE", 1);
    }
}
