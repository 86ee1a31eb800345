// Stand-in for the AMap SDK's Polygon (not available here): a polygon kept in its AMap's list until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final List<LatLng> points;

    /** Built by AMap.addPolygon; remove() takes it out of owner. */
    public Polygon(List<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public void remove() {
        owner.remove(this);
    }
}
