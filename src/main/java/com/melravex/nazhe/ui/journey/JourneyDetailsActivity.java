/*
 * Journey detail screen for one transaction id read from an intent extra. It shows the trip route
 * on a map and offers actions to report a broken bike, open a notice web page, or close. After
 * relativeLayout3 is first laid out, JourneyDetailsLayoutListener starts the GPS and statistics
 * requests, handled by JourneyDetailsGpsObserver and JourneyDetailsStatObserver. Trace callbacks
 * here store corrected points and redraw them through drawTrace. The map view's lifecycle follows
 * the activity's.
 */
package com.melravex.nazhe.ui.journey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melravex.nazhe.databinding.ActivityJourneyDetailsBinding;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.map.RouteDrawer;
import com.melravex.nazhe.map.TraceClientHelper;
import com.melravex.nazhe.ui.WebViewActivity;
import com.melravex.nazhe.ui.report.ReportBrokendownActivity;

import java.util.ArrayList;
import java.util.List;

public class JourneyDetailsActivity extends BaseActivity<ActivityJourneyDetailsBinding>
        implements View.OnClickListener, TraceListener, CustomMaskLayerView.ReloadCallback {

    private AMap aMap;
    private int transId;
    private UiSettings uiSettings;

    TraceClientHelper traceHelper;
    /**
     * Read by the textView2 click; while it is null or empty, that click does nothing.
     */
    String bikeNo;
    /**
     * The route to draw; onFinished replaces it and drawTrace reads it.
     */
    ArrayList<LatLng> points = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1296 is used whenever the intent carries no id under this key.
        transId = getIntent().getIntExtra("INTENT_KEY_TRANCE_ID", 1296);
        LogUtil.log("JourneyDetailsActivity","mTransId======="+transId);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_journey_details);
        // The map view must get onCreate with the saved state before initMap asks it for the map.
        binding.mapView.onCreate(savedInstanceState);
        initMap();
        binding.setClickListener(this);
        maskLayerView.setmReloadCallback(this);


        // The requests wait until relativeLayout3 has been laid out; the listener removes itself,
        // so they start only once.
        binding.relativeLayout3.getViewTreeObserver().addOnGlobalLayoutListener(
                new JourneyDetailsLayoutListener(this));

        binding.imageView3.setVisibility(View.INVISIBLE);
    }


    /**
     * Requests statistics for transId through JourneyDetailsStatObserver.
     */
    final void initTitleBar() {
        JourneyDetailsStatObserver statObserver = new JourneyDetailsStatObserver(this);
        subscribeNet(networkHelper.queryTransactionStat(transId), statObserver);
    }


    /**
     * Shows the loading mask, then requests the GPS point list through JourneyDetailsGpsObserver.
     */
    final void initStatusBar() {
        maskLayerView.showLoading();
        JourneyDetailsGpsObserver gpsObserver = new JourneyDetailsGpsObserver(this);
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
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);


            // Entries 1 and 2 are parsed as latitude and longitude. Any exception here, including
            // a bad number or a short array, is logged and the camera keeps zoom 16 at its default
            // center.
            String[] location = LocationHelper.getInstance(this).getLocationCache();
            if (location != null) {
                try {
                    LatLng latlng = new LatLng(Double.parseDouble(location[1]),
                            Double.parseDouble(location[2]));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                } catch (Exception e) {
                    LogUtil.log("JourneyDetailsActivity",e.getMessage());
                    e.printStackTrace();
                }
            }


        }
    }

    @Override
    public void onClick(View view) {
	    // Four ids are handled; any other click is ignored.
	    switch (view.getId()) {
            case R.id.textView2:
                // TextUtils.isEmpty covers both null and the empty string, so no report screen
                // opens without a bike number.
                if (!TextUtils.isEmpty(bikeNo)) {
                    Intent intent = new Intent(this, ReportBrokendownActivity.class);
                    intent.putExtra("INTENT_KEY_BIKE_NO", bikeNo);
                    startActivity(intent);
                }


                break;
            case R.id.share_layout:
	    		ToastUtil.show(this, "share");
	    		break;
	    	case R.id.back_button:
	    		finish();
	    		break;
            case R.id.imageView3:
                // WebViewActivity gets its title from the notice_details string and a fixed page
                // address through these two extras.
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("intent_key_title", getString(R.string.notice_details));
                intent2.putExtra("intent_key_url", "http://wx.rental.example/download/web/cost_instruction.html");
                startActivity(intent2);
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
        // When trace correction fails, whatever points already holds is drawn instead.
        maskLayerView.hide();
        Logger.print("JourneyDetailsActivity","onRequestFailed,线程id+"+Thread.currentThread()
                +",lineID="+lineID+",message="+message+",线程id+"+Thread.currentThread());
        drawTrace();
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        // Progress hides the mask; the segments are only logged.
        maskLayerView.hide();
        Logger.print("JourneyDetailsActivity","onTraceProcessing,线程id="+Thread.currentThread()+",lineID="+lineID+
                ",index="+index+",list:"+segments.toString());
    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {
        Logger.print("JourneyDetailsActivity","onFinished,线程id="+Thread.currentThread()+",lineID="+lineID+
                ",distance="+distance+",waitingtime="+waitingtime+",list="+linepoints.toString());
        maskLayerView.hide();
        // A null or empty corrected list leaves points unchanged and draws nothing.
        if (linepoints!=null && linepoints.size()>0) {
            points.clear();
            points.addAll(linepoints);
            drawTrace();
        }

    }


    /**
     * Clears the previous route, draws the points and centers on the last one at zoom 16. Unlike
     * BikeTraceActivity.drawTrace, it does not touch the activity helper's progress.
     */
    final void drawTrace() {
        maskLayerView.hide();
        if (points!=null && points.size()>0) {
            RouteDrawer.clearRoute();
            RouteDrawer.drawRoute(aMap, points);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(points.get(points.size() - 1)));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        }

    }
}
