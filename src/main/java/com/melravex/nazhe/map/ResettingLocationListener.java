/*
 * Handles AMap fixes the same way as LocationCacheListener, caching each good fix and then
 * forwarding it, with one difference: a successful fix first clears manager.isGettingGps. That
 * flag gates LocationRetryTask, so a good fix through this listener stops further retried
 * requests. Errors leave the flag set, so retries continue.
 */
package com.melravex.nazhe.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.util.Logger;

class ResettingLocationListener implements AMapLocationListener {
    final LocationHelper manager;
    final AMapLocationListener listener;

    ResettingLocationListener(LocationHelper manager, AMapLocationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if(amapLocation != null){
            if(amapLocation.getErrorCode() == 0){
                // Cleared before the cache writes and the callback, so code reached from the
                // wrapped listener already sees isGettingGps as false.
                manager.isGettingGps = false;
                Logger.debug("location", amapLocation);
                String cityname = amapLocation.getCity();
                cityname = LocationHelper.trimCityName(cityname);
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_CITY", cityname);
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_LATITUDE", String.valueOf(amapLocation.getLatitude()));
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_LONGITUDE", String.valueOf(amapLocation.getLongitude()));
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_ADDRESS", amapLocation.getAddress());
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_CITY_CODE", amapLocation.getCityCode());
                if (listener != null) {
                    listener.onLocationChanged(amapLocation);
                }
            }else{
                // Error fixes are only logged; the flag stays true, which lets LocationRetryTask
                // request a fix again.
                Logger.debug("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }
}
