/*
 * Receives raw fixes from the platform GPS provider for LocationHelper. It logs each fix and hands
 * it on for conversion and caching. Status and provider changes are ignored.
 */
package com.melravex.nazhe.map;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.melravex.nazhe.util.Logger;

class GpsLocationListener implements LocationListener {
    final LocationHelper locationHelper;

    GpsLocationListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Clearing the flag on the first fix lets the next getLocationRealTimeByGps call start a
        // new request.
        locationHelper.isGettingGps = false;
        Logger.debug("LocationManager", "纬度：" + location.getLatitude());
        Logger.debug("LocationManager", "经度：" + location.getLongitude());
        Logger.debug("LocationManager", "海拔：" + location.getAltitude());
        Logger.debug("LocationManager", "时间：" + location.getTime());
        // Any exception from conversion is printed and swallowed, so the platform callback always
        // returns normally.
        try {
            locationHelper.convertToAmapLocation(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
