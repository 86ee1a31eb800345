// Stand-in for the AMap SDK's AMapLocation (not available here): a device fix with an error code, and the city,
// city code and address that AMapLocationClient gives it (empty without a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    String city = "";
    String cityCode = "";
    String address = "";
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
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
