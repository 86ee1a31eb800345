/*
 * Draws a track as a RoutePolyline with start and end markers, and keeps only the most recent
 * polyline for clearRoute.
 */
package com.melravex.nazhe.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import com.melravex.nazhe.R;
import com.melravex.nazhe.map.route.RoutePolyline;

import java.util.ArrayList;

/**
 * 轨迹绘制帮助类<br/>
 */
public class RouteDrawer {

    private static RoutePolyline routeOverlay;

    /**
     * 画出轨迹<br/>
     */
    public static void drawRoute(AMap aMap, ArrayList<LatLng> listPoints) {
        //集合不能为null,集合内至少包括两组经纬度
        if (null == aMap || null == listPoints || listPoints.size() < 2) {
            return;
        }
        // For a list of five points, the start icon goes at index 0 and the end icon at index 4,
        // both at z-index 0.
        routeOverlay = new RoutePolyline(aMap, listPoints);

        //起始坐标添加标记
        MarkerHelper.getInstance().addMarker(aMap, R.drawable.iconfont_start_location, listPoints.get(0), 0);
        //终点坐标添加标记
        MarkerHelper.getInstance().addMarker(aMap, R.drawable.iconfont_end_location, listPoints.get(listPoints.size() - 1), 0);
    }


    /**
     * 删除轨迹
     */
    public static void clearRoute() {
        // Does nothing until drawRoute has drawn a route at least once.
        if (routeOverlay != null)
            routeOverlay.clear();
    }
}
