/*
 * Sets how AMap draws the user's own position, then turns that display on.
 */
package com.melravex.nazhe.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.melravex.nazhe.R;

/**
 * 我的位置样式帮助类
 */
public class MyLocationStyler {

    /**
     * 显示蓝色定位点
     */
    public static void showMyLocation(Context context, AMap aMap) {
        // Returns without changing the map when either argument is null.
        if (context == null || aMap == null) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);//设置定位蓝点的展示模式
        // Both colours have alpha 00, so the accuracy circle around the position is fully
        // transparent and only the custom icon shows.
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.iconfont_current_location)));//自定义定位蓝点图标
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 启动显示定位蓝点
    }
}
