/*
 * Draws fence polygons on an AMap map and records every polygon it adds in one static list. Each
 * drawPolygons call first removes all polygons from earlier draws, then draws the new set.
 * addPolygon also appends to that list, so polygons drawn through it directly are removed by the
 * next drawPolygons call.
 */
package com.melravex.nazhe.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;

/**
 * 多边形绘制帮助类
 */
public class PolygonHelper {
    private static ArrayList<Polygon> polygons = new ArrayList<Polygon>();

    /**
     * 绘制围栏
     *
     * @param polygon   多边形经纬度
     * @param isEnabled 围栏是否可用
     */
    public static void drawPolygons(Context context, AMap aMap, ArrayList<ArrayList<LatLng>> polygon, boolean isEnabled) {
        // Null or empty input returns before the old polygons are removed, so the previous fence
        // stays on the map.
        if (polygon == null || polygon.size() == 0) {
            return;
        }
        if(polygons != null && polygons.size() > 0){
            for(Polygon p:polygons){
                p.remove();
            }
            polygons.clear();
        }
        //绘制多边形
        final int FILL_COLOR_DISABLED = Color.argb(0, 41, 185, 252);
        // Enabled fences are filled at alpha 60 of 255 and disabled ones at alpha 0, so a disabled
        // fence shows only its opaque outline.
        final int FILL_COLOR_ENABLED = Color.argb(60, 41, 185, 252);
        final int STROKE_COLOR = Color.parseColor("#ff08b0f5");
        int FILL_COLOR = isEnabled ? FILL_COLOR_ENABLED : FILL_COLOR_DISABLED;
        for (ArrayList<LatLng> latLngList : polygon) {
            addPolygon(context, aMap, latLngList, STROKE_COLOR, FILL_COLOR);
        }
    }

    /**
     * 绘制一个多边形
     *
     * @param polygonLatLngs 多边形经纬度
     * @param strokeColor    边框颜色
     * @param fillColor      填充颜色
     */
    public static void addPolygon(Context context, AMap aMap, ArrayList<LatLng> polygonLatLngs, int strokeColor, int fillColor) {
        PolygonOptions options = new PolygonOptions();
        for (LatLng latLng : polygonLatLngs) {
            options.add(latLng);
        }
        // The points are joined in list order, and every polygon uses stroke width 8 and is kept
        // for later removal.
        Polygon polygon = aMap.addPolygon(options.strokeWidth(8).strokeColor(strokeColor).fillColor(fillColor));
        polygons.add(polygon);
    }
}
