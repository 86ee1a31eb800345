/*
 * Click handler that flips the map's filterMode, for example from false to true, and reloads track
 * points with the new value.
 */
package com.melravex.nazhe.ui.journey;

import android.view.View;

class MapToggleClickListener implements View.OnClickListener {
    final MapActivity activity;
    MapToggleClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterMode = !activity.filterMode;
        activity.loadTrackPoints();
    }
}
