/*
 * Handles taps on bike markers. It fills the activity's bikeHint from the marker's
 * BikePositionBean, highlights that marker with alternateIcon and shows the loading mask. It then
 * starts two lookups whose results return through the activity's reverseGeocoder and routeSearch:
 * a reverse geocode of the bike's position and an asynchronous walking-route search from the
 * camera centre to the marker.
 */
package com.melravex.nazhe.ui;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.BikePositionBean;
import com.melravex.nazhe.entity.BookBikeHintBean;
import com.melravex.nazhe.enums.BikeModeType;

/**
 * 自行车Marker 被点击的回调；
 */

class BikeMarkerClickListener implements AMap.OnMarkerClickListener {

    final BikeMapActivity activity;

    BikeMarkerClickListener(BikeMapActivity bikeMapActivity) {
        this.activity = bikeMapActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // While riding, taps are consumed without effect; returning true also stops the map's
        // default marker handling.
        if (activity.bikeMode == BikeModeType.RIDDING) {
            return true;
        }
        // A tap on a marker without a BikePositionBean, or a tap while offline, changes nothing
        // but is still consumed by the final return true.
        if (marker.getObject() != null && marker.getObject() instanceof BikePositionBean && NetworkUtil.isNetworkConnected(CustomApplication.getInstance())) {
            BikePositionBean bikePositionBean = (BikePositionBean) marker.getObject();
            activity.bikeHint = new BookBikeHintBean();
            activity.bikeHint.setBikeId(bikePositionBean.getDevId());
            activity.bikeHint.setBikeNo(bikePositionBean.getDevCarNo());
            // The countdown length is read from the cache as a string and falls back to 300000,
            // the same default that SysVarObserver stores. A cached value that is not numeric
            // makes parseLong throw.
            activity.bikeHint.setRestTime(Long.parseLong(LoginCacheStore.getInstance(activity)
                    .getString("BOOK_OVER_TIME", "300000")));
            activity.bikeHint.setGpsLat(bikePositionBean.getGpsLat());
            activity.bikeHint.setGpsLng(bikePositionBean.getGpsLng());
            activity.bikeHint.setPrice_per_hour(activity.billingRate);
            activity.bikeHint.setDevPower(bikePositionBean.getDevPower());
            activity.resetRouteView();
            marker.setIcon(activity.alternateIcon);
            activity.maskLayerView.showLoading(activity.getString(R.string.wait_load_map));
            LatLonPoint startPoint = new LatLonPoint(bikePositionBean.getGpsLat(), bikePositionBean.getGpsLng());
            activity.reverseGeocoder.reverseGeocode(startPoint);
            // The route starts at the last camera target, not at a location fix.
            final LatLonPoint fromPoint = new LatLonPoint(activity.lastCameraPosition.target.latitude, activity.lastCameraPosition.target.longitude);
            final LatLonPoint toPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            activity.routeSearch.calculateWalkRouteAsyn(query);
        }
        return true;
    }
}
