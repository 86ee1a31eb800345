// Stand-in for the AMap SDK's Marker (not available here): a marker kept in its AMap's list until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object object;
    private Animation animation;

    /** Built by AMap.addMarker; remove() takes it out of owner. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation is not played. */
    public void startAnimation() {
    }

    public void remove() {
        owner.remove(this);
    }
}
