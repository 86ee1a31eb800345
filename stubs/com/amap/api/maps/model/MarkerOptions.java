// Stand-in for the AMap SDK's MarkerOptions (not available here): how a marker is to be added.
package com.amap.api.maps.model;

/**
 * Only position, icon and zIndex reach the Marker; title, draggable and flat are stored but
 * ignored here, unlike AMap, which applies them.
 */
public final class MarkerOptions {
    LatLng position;
    float zIndex;
    BitmapDescriptor icon;
    String title;
    boolean draggable;
    boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }
}
