// Stand-in for the AMap SDK's AMapLocationClient (not available here): reads the device's last known GPS
// (else network) fix from LocationManager and hands it to the listener on the main looper, at once and then
// every interval unless once-only, with the city, address and city code (the app's raw/citycode, CityQuery) of the
// place of com.amap.api.Places nearest to it. Without a fix it delivers a non-zero error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;
import com.melravex.communal.library.module.CitySelect.CityQuery;

public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(readFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    private AMapLocation readFix() {
        String error = "no location fix";
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    AMapLocation location = new AMapLocation(fix);
                    Places.Place place = Places.nearest(fix.getLatitude(), fix.getLongitude(), Double.MAX_VALUE);
                    location.city = place.city;
                    location.cityCode = CityQuery.getCityCode(context, place.city);
                    location.address = place.address;
                    if (LocationManager.GPS_PROVIDER.equals(provider)) {
                        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
                    }
                    return location;
                }
            }
        } catch (SecurityException e) {
            error = "no location permission: " + e.getMessage();
        }
        AMapLocation failed = new AMapLocation(new Location(""));
        failed.errorCode = ERROR_NO_FIX;
        failed.errorInfo = error;
        return failed;
    }
}
