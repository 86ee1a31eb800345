/*
 * Wraps an AMap GeocodeSearch that turns a coordinate into an address, and the listener given to
 * the constructor receives every result.
 */
package com.melravex.nazhe.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * 逆地理编码器
 */
public class ReverseGeocoder {


    private Context context;
    private GeocodeSearch
            geocodeSearch;  //地址解析需要传入一个GeocodeSearch的OnGeocodeSearchListener监听事件实现回调

    public ReverseGeocoder(Context context, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
        this.context = context;
        geocodeSearch = new GeocodeSearch(this.context);
        //设置逆地理编码结果回调
        geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
    }

    public void reverseGeocode(LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng(传入地址对应的经纬度)，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        // The request runs asynchronously and the call returns at once. Each call sends a new
        // query on the same search object and reports to that same listener.
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
}
