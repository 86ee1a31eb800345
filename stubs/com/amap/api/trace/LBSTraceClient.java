// Stand-in for the AMap SDK's LBSTraceClient (not available here): without the maker's trace server a
// "corrected" trace is the given points as they are, with their summed great-circle length in metres;
// answered through onFinished on the main looper (waiting time 0).
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void queryProcessedTrace(final int lineId, List<TraceLocation> locations, int coordType, final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.latitude, location.longitude);
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            }
            points.add(point);
        }
        final int metres = (int) Math.round(distance);
        handler.post(() -> listener.onFinished(lineId, points, metres, 0));
    }
}
