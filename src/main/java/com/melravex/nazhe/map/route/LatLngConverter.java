/*
 * Converts AMap search LatLonPoint values into map LatLng values, either one at a time or as a
 * list in the same order.
 */
package com.melravex.nazhe.map.route;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

class LatLngConverter {
    public static int limit = 2048;

    public static LatLng toLatLng(LatLonPoint llp) {
        return new LatLng(llp.getLatitude(), llp.getLongitude());
    }
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        // A new list is always returned, and an empty input gives an empty list. A null point in
        // the list throws from toLatLng.
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        for(LatLonPoint point: points){
            list.add(LatLngConverter.toLatLng(point));
        }
        return list;
    }
}
