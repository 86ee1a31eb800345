/*
 * Runnable that, when run, draws the stored list as polygons on the activity's aMap through
 * PolygonHelper; the list is kept by reference, not copied.
 */
package com.melravex.nazhe.ui.journey;

import com.melravex.nazhe.map.PolygonHelper;

import java.util.ArrayList;

class MapPlotRunnable implements Runnable {
    final MapActivity activity;
    final ArrayList list;
    MapPlotRunnable(MapActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        PolygonHelper.drawPolygons(activity, activity.aMap, list, true);
    }
}
