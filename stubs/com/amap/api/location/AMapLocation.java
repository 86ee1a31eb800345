// Stand-in for the AMap SDK's AMapLocation (not available here): a device fix with an error code; city,
// city code and address stay empty (no geocoding).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    private int locationType;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
