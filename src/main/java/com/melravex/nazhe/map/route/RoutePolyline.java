/*
 * Draws one textured polyline for a given list of points as soon as it is constructed, and removes
 * it again on clear().
 */
package com.melravex.nazhe.map.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.melravex.nazhe.R;

import java.util.ArrayList;
import java.util.List;

public class RoutePolyline {
    private AMap map;
    private PolylineOptions options;
    private Polyline polyline;
    private List<LatLng> points = new ArrayList<>();
    private int strokeLevel = 4;

    public RoutePolyline(AMap map, List<LatLng> points) {
        this.map = map;
        // Must run first, because options stays null until buildOptions creates it with the
        // texture and width.
        buildOptions();
        this.options.addAll(points);
        this.polyline = map.addPolyline(this.options);
    }

    public void clear() {
        if (polyline != null) {
            polyline.remove();
        }
    }


    private PolylineOptions buildOptions() {
        if (this.options == null) {

            options = new PolylineOptions();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.custtexture);
            options.setCustomTexture(bitmapDescriptor);
            // getLineWidth is reached from the constructor, so an override runs before the
            // subclass's own fields are set and must not rely on them.
            options.width(getLineWidth());
        }
        return options;
    }


    //虚函数，返回路线的宽度
    protected float getLineWidth() {
        return 30f;
    }
}
