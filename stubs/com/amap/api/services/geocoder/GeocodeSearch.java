// Stand-in for the AMap SDK's GeocodeSearch (not available here): without the maker's geocoding server a reverse
// geocode names the point by the nearest place of com.amap.api.Places within the query's radius (its address,
// city, street and number), else by its coordinates; answered on the main looper, code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.Places;
import com.amap.api.services.core.AMapException;

import java.util.Locale;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.Place place = Places.nearest(query.point.getLatitude(), query.point.getLongitude(), query.radius);
        String point = String.format(Locale.US, "%.5f,%.5f", query.point.getLatitude(), query.point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(place == null
                ? new RegeocodeAddress(point, "", new StreetNumber(point, ""))
                : new RegeocodeAddress(place.address, place.city, new StreetNumber(place.street, place.number)));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
