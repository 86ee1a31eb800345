package com.melravex.nazhe.ui.journey;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.trace.TraceListener;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityMapBinding;
import com.melravex.nazhe.map.RouteDrawer;
import com.melravex.nazhe.map.TraceClientHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Track map (TYPE 1 from the map screen): the stats and the GPS points of the user's newest
 * finished trip. Filter mode draws the points as one route line; otherwise each point is a
 * marker. A tap on a control flips the mode and reloads.
 */
public class MapActivity extends BaseActivity<ActivityMapBinding> implements TraceListener {

    AMap aMap;
    TraceClientHelper traceHelper;
    ArrayList<LatLng> points = new ArrayList<>();
    boolean filterMode;
    /** 0 until MapTripObserver has found the newest trip. */
    int transId;
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_map);
        binding.mapView.onCreate(savedInstanceState);
        traceHelper = new TraceClientHelper();
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
        binding.setClickListener(new MapToggleClickListener(this));
        binding.layoutHeader.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this));
        binding.layoutHeader.post(new MapStartRunnable(this));
    }

    /**
     * Requests the stats and the GPS points; MapGpsObserver ends in drawRoute (or, offline, in
     * the trace callbacks). Without a trip yet, the newest one is looked up first.
     */
    final void loadTrackPoints() {
        maskLayerView.showLoading();
        if (transId == 0) {
            subscribeNet(networkHelper.queryUserTransactionList(0, 1), new MapTripObserver(this));
            return;
        }
        subscribeNet(networkHelper.queryTransactionStat(transId), new MapStatObserver(this));
        subscribeNet(networkHelper.queryTransactionGpsList(transId), new MapGpsObserver(this));
    }

    final void drawRoute() {
        maskLayerView.hide();
        RouteDrawer.clearRoute();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (points.size() > 0) {
            if (filterMode) {
                RouteDrawer.drawRoute(aMap, points);
            } else {
                for (LatLng point : points) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(point)));
                }
            }
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(points.get(points.size() - 1)));
        }
    }

    @Override
    public void onRequestFailed(int lineID, String message) {
        drawRoute();
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        maskLayerView.hide();
    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {
        if (linepoints != null && linepoints.size() > 0) {
            points.clear();
            points.addAll(linepoints);
        }
        drawRoute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
