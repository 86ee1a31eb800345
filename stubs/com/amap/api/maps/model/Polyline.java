// Stand-in for the AMap SDK's Polyline (not available here): a line kept in its AMap's list until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    /** Built by AMap.addPolyline; remove() takes it out of owner. */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public void remove() {
        owner.remove(this);
    }
}
