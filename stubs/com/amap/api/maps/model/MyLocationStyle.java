// Stand-in for the AMap SDK's MyLocationStyle (not available here): how the own-position dot would look.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int type;
    private int strokeColor;
    private int radiusFillColor;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
