/*
 * Wraps a caller's AMap location listener. A successful fix is written to LoginCacheStore under
 * the LOCATION_* keys and then passed on, and a failed fix is only logged. Unlike
 * ResettingLocationListener, it leaves manager.isGettingGps untouched, so LocationRetryTask's
 * check is not affected by fixes arriving here.
 */
package com.melravex.nazhe.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.util.Logger;

class LocationCacheListener implements AMapLocationListener {
    final LocationHelper manager;
    final AMapLocationListener listener;

    LocationCacheListener(LocationHelper manager, AMapLocationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is dropped silently: nothing is logged and the wrapped listener is not
        // called.
        if(amapLocation != null){
            // Error code 0 marks a good fix; any other code skips both the cache writes and the
            // wrapped listener.
            if(amapLocation.getErrorCode() == 0){
                Logger.debug("location", amapLocation);
                String cityname = amapLocation.getCity();
                cityname = LocationHelper.trimCityName(cityname);
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_CITY", cityname);
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_LATITUDE", String.valueOf(amapLocation.getLatitude()));
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_LONGITUDE", String.valueOf(amapLocation.getLongitude()));
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_ADDRESS", amapLocation.getAddress());
                LoginCacheStore.getInstance(manager.context).putString("LOCATION_CITY_CODE", amapLocation.getCityCode());
                // Forwarding comes after the writes, so the wrapped listener can already read the
                // new values from the cache. A null listener makes this a cache-only update.
                if (listener != null) {
                    listener.onLocationChanged(amapLocation);
                }
            }else{
                Logger.debug("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }
}
