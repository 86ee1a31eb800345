/*
 * Map screen showing the route of one transaction, whose id comes from an intent extra. After the
 * control layout is first laid out, two requests start. The GPS list goes to TransGpsObserver,
 * which fills the shared points list and either draws it or sends it to traceHelper; trace results
 * then come back through the TraceListener methods here. The statistics go to TransStatObserver,
 * which fills the header. Both requests share the mask layer, and its reload callback repeats
 * them.
 */
package com.melravex.nazhe.ui.journey;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceListener;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityBikeTraceBinding;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.map.RouteDrawer;
import com.melravex.nazhe.map.TraceClientHelper;

import java.util.ArrayList;
import java.util.List;

public class BikeTraceActivity extends BaseActivity<ActivityBikeTraceBinding>
        implements View.OnClickListener, TraceListener, CustomMaskLayerView.ReloadCallback {

    private AMap aMap;
    private int transId;
    private UiSettings uiSettings;
    TraceClientHelper traceHelper;
    ArrayList<LatLng> points = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1296 is used whenever the intent carries no id under this key.
        transId = getIntent().getIntExtra("INTENT_KEY_TRANCE_ID", 1296);
        LogUtil.log("BikeTraceActivity","mTransId======="+transId);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_bike_trace);
        // The map view must get onCreate with the saved state before initMap asks it for the map.
        binding.mapView.onCreate(savedInstanceState);
        initMap();
        binding.setClickListener(this);
        maskLayerView.setmReloadCallback(this);

        // The requests wait until the control layout has been laid out; the listener removes
        // itself, so they start only once.
        binding.controlLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new BikeTraceLayoutListener(this));

        // The runnable posted here after 2000 ms has an empty run method.
        binding.controlLayout.postDelayed(new NoopRunnable(this), 2000);

        binding.backImage.setVisibility(View.INVISIBLE);

    }


    /**
     * Requests statistics for transId; TransStatObserver fills the header or puts the mask into
     * its error state.
     */
    final void initTitleBar() {
        TransStatObserver statObserver = new TransStatObserver(this);
        subscribeNet(networkHelper.queryTransactionStat(transId), statObserver);
    }


    /**
     * Shows the loading mask first; TransGpsObserver later hides it, or leaves it until the trace
     * callbacks arrive.
     */
    final void initStatusBar() {
        maskLayerView.showLoading();
        TransGpsObserver gpsObserver = new TransGpsObserver(this);
        subscribeNet(networkHelper.queryTransactionGpsList(transId), gpsObserver);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check keeps map setup to one run per activity instance.
        if (aMap == null) {
            traceHelper = new TraceClientHelper();
            aMap = binding.mapView.getMap();
            // Zoom 16 is applied up front, so the map is zoomed even when no cached location
            // exists.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);


            // Entries 1 and 2 of the cached location are parsed as latitude and longitude. On a
            // NumberFormatException the error is logged and the camera keeps its default center.
            String[] location = LocationHelper.getInstance(this).getLocationCache();
            if (location != null) {
                try {
                    LatLng latlng = new LatLng(Double.parseDouble(location[1]),
                            Double.parseDouble(location[2]));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                    // Zoom is applied again after the center moves, leaving the camera at level
                    // 16.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                } catch (NumberFormatException ex) {
                    LogUtil.log("BikeTraceActivity",ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
	    // Only the share and back layouts are handled, and any other id is ignored; share only
	    // shows a toast.
	    switch (view.getId()) {
	    	case R.id.share_layout:
	    		ToastUtil.show(this, "share");
	    		break;
	    	case R.id.back_layout:
	    		finish();
	    		break;
	    }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        try {
            // Exceptions from the map view's teardown are caught so they don't propagate out of
            // onDestroy.
            binding.mapView.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onReload() {
        // Retry from the mask layer: the GPS request, which shows loading, runs first, then the
        // statistics request.
        initStatusBar();
        initTitleBar();
    }

    @Override
    public void onRequestFailed(int lineID, String message) {
        // When trace correction fails, the raw GPS points already stored in points are drawn
        // instead.
        maskLayerView.hide();
        Logger.print("BikeTraceActivity","onRequestFailed,线程id+"+Thread.currentThread()
                +",lineID="+lineID+",message="+message+",线程id+"+Thread.currentThread());
        drawTrace();
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        // Progress hides the mask; the segments are only logged.
        maskLayerView.hide();
        Logger.print("BikeTraceActivity","onTraceProcessing,线程id="+Thread.currentThread()+",lineID="+lineID+
                ",index="+index+",list:"+segments.toString());
    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {
        Logger.print("BikeTraceActivity","onFinished,线程id="+Thread.currentThread()+",lineID="+lineID+
                ",distance="+distance+",waitingtime="+waitingtime+",list="+linepoints);
        maskLayerView.hide();
        // A null or empty corrected list leaves points unchanged and draws nothing.
        if (linepoints!=null && linepoints.size()>0) {
            points.clear();
            points.addAll(linepoints);
            drawTrace();
        }
    }


    /**
     * Draws the stored points as one route and centers the camera on the final point. It also
     * turns off the activity helper's progress, even when there is nothing to draw.
     */
    final void drawTrace() {
        maskLayerView.hide();
        if (points!=null && points.size()>0) {
            // The old route is cleared first, so drawing the raw points and later the corrected
            // ones doesn't stack two lines.
            RouteDrawer.clearRoute();
            RouteDrawer.drawRoute(aMap, points);
            // With 50 points this centers on index 49, the last recorded position.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(points.get(points.size() - 1)));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        }

        activityHelper.setProgressVisible(false);
    }
}
