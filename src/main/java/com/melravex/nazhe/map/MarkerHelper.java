/*
 * Adds an icon marker to an AMap map from a drawable resource ID, through one eagerly created
 * shared instance.
 */
package com.melravex.nazhe.map;

import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melravex.nazhe.base.CustomApplication;

/**
 * 标记添加帮助类
 */
public class MarkerHelper {

    private static MarkerHelper INSTANCE = new MarkerHelper();

    public static MarkerHelper getInstance() {
        return INSTANCE;
    }

    private MarkerHelper() {
    }

    /**
     * 添加标记
     * markerIconId 图片的id地址
     * latLng  坐标
     * zindex 设置Marker覆盖物的Z轴高度
     */
    public Marker addMarker(AMap aMap, int markerIconId, LatLng latLng, float zindex) {
        // The icon bitmap is decoded from the application's resources on every call. Every marker
        // gets the same title text whatever icon it shows. The added marker is returned so callers
        // can move or remove it.
        Marker marker = aMap.addMarker(
                new MarkerOptions().position(latLng).zIndex(zindex).icon(
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(CustomApplication.getInstance().getResources(), markerIconId)))//绑定要显示的图标
                        .title("终点"));//图片上需要显示的文字
        return marker;
    }

}
