// Stand-in for the AMap SDK's TraceLocation (not available here): one recorded point of a trace.
package com.amap.api.trace;

public class TraceLocation {
    double latitude;
    double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
