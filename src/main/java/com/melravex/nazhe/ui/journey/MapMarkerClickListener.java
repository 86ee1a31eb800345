/*
 * Marker click handler for the map: when a marker carries a CustomGpsBean, it shows a toast with
 * that bean's isRedPackage value appended to fixed text.
 */
package com.melravex.nazhe.ui.journey;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.entity.CustomGpsBean;

class MapMarkerClickListener implements AMap.OnMarkerClickListener {
    final MapActivity activity;
    MapMarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击Marker时回调
        if(marker!=null && marker.getObject()!=null && marker.getObject() instanceof CustomGpsBean){
            CustomGpsBean gpsBean = (CustomGpsBean) marker.getObject();
            ToastUtil.show(activity,"是否是红包车?" +gpsBean.isRedPackage());
        }
        // Returns true for every marker, including ones without a bean, reporting the click as
        // handled.
        return true;
    }
}
