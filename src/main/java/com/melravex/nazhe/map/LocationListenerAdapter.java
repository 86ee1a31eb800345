/*
 * Bridges Android's platform LocationListener into LocationHelper: each fix is logged and handed
 * to convertToAmapLocation, and the provider and status callbacks do nothing.
 */
package com.melravex.nazhe.map;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.melravex.nazhe.util.Logger;

class LocationListenerAdapter implements LocationListener {
	final LocationHelper manager;

	LocationListenerAdapter(LocationHelper manager) {
		this.manager = manager;
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.info("LocationManager", "纬度：" + location.getLatitude());
		Logger.info("LocationManager", "经度：" + location.getLongitude());
		Logger.info("LocationManager", "海拔：" + location.getAltitude());
		Logger.info("LocationManager", "时间：" + location.getTime());

        // Any exception from the conversion is caught and printed so it does not escape the system
        // location callback; that fix is then lost.
        try {
            manager.convertToAmapLocation(location);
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
