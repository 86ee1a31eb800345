/*
 * Shows live ride data (remaining power, ride minutes, distance and cost) while a trip runs, and
 * keeps the server informed of the rider's position. On construction it fills in placeholders and
 * uploads the cached last location. It also starts AMap location updates, which
 * RidingLocationListener filters and uploads. Finally it starts a ten-second RxJava timer;
 * RefreshObserver turns each tick into a trip-status query, and TransStatusObserver writes the
 * reply into the views. The stopped flag is the shared switch: RidingDismissListener sets it on
 * dismiss, after which StopFilter ends the timer and RefreshObserver skips further queries.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.PopRiddingDataBinding;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.lock.SuccessCallback;
import com.melravex.nazhe.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RidingDataPopup extends PopupWindow implements SensorEventListener, View.OnClickListener {

    BaseActivity activity;
    private LayoutInflater inflater;
    PopRiddingDataBinding binding;

    /**
     * Boxed flag read by StopFilter and RefreshObserver from timer callbacks; it is written in
     * startLocationUpdates and on dismiss.
     */
    Boolean stopped = false;
    /**
     * transId and devId are sent with every location upload and trip query.
     */
    private int transId;
    private int devId;
    ArgsCallback listener;

    /**
     * TransStatusObserver fires this at most once, then nulls it after a status of 2.
     */
    SuccessCallback transListener;

    LocationHelper locationHelper;

    private SensorManager sensorManager;

    public RidingDataPopup(BaseActivity mContext, int transId, int devId, ArgsCallback listener) {
        super(mContext);

        // Must be assigned before initView, which starts location updates through locationHelper.
        this.locationHelper = LocationHelper.getInstance(mContext);

        this.activity = mContext;

        this.transId = transId;

        this.devId = devId;

        this.listener = listener;

        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        initView();

    }

    private void initView() {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_ridding_data, null, false);

        showDefaults();

        setupListeners();

        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(false);
        setAnimationStyle(R.style.AnimTopPopDown);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Uploads the cached position once here and again on dismiss, bracketing the live uploads
        // from RidingLocationListener.
        uploadLastLocation();

        //开启gps定时刷新
        startLocationUpdates();

        // Dismissal is the only place stopped becomes true, so it is what ends the timer and the
        // location updates.
        this.setOnDismissListener(new RidingDismissListener(this));
    }

    public void showDefaults() {
        try {
            binding.footerView.setText("--");

            binding.subtitleView.setText("--");

            // If BILLING_RULE holds text that is not a number, parseFloat throws before valueView
            // is set, and the catch leaves that view at its layout text.
            Float.parseFloat(LoginCacheStore.getInstance(activity).getString("BILLING_RULE", "1.00"));
            binding.valueView.setText(String.format("%1$.2f", 0.0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {

    }

    @Override
    public void onClick(View v) {
    }


    private void startLocationUpdates() {

        Logger.log("PopWinRefreshRiddingData", "开始刷新=======================refreshGpsData()");

        // Reset so a restarted loop is not cut off at once by StopFilter or skipped by
        // RefreshObserver.
        stopped = false;

        RidingLocationListener locationListener = new RidingLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

        // The GPS source is added only when GPS is enabled; the interval source below runs either
        // way, and both report to the same listener.
        if (LocationHelper.isGpsOpen(activity)) {
            //启动GPS
            locationHelper.startGpsLocation(10000, locationListener);
        }

        locationHelper.startIntervalLocation(10000, mode, locationListener);

        // The first tick comes after 10000 ms, then one every 10000 ms. takeUntil with StopFilter
        // completes the stream on the first tick after stopped turns true, and still passes that
        // tick on.
        activity.getSubscriptions().add(

                //创建一个定时器
                Observable.interval(10000, 10000, TimeUnit.MILLISECONDS)
                        .take(Integer.MAX_VALUE)
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .takeUntil(new StopFilter(this))
                        .subscribeOn(AndroidSchedulers.mainThread())

                        //创建一个观察者
                        .subscribe(new RefreshObserver(this))
        );


    }


    final void uploadLastLocation() {
        //获取最后一次的经纬度
        String lastLng = LocationHelper.getInstance(activity).getLocationCache()[2];
        String lastLat = LocationHelper.getInstance(activity).getLocationCache()[1];

        // Index 2 of the cache is used as longitude and index 1 as latitude. The test compares
        // exact text, so only a value equal to "0.0" in either field blocks the upload.
        if (!"0.0".equals(lastLng) && !"0.0".equals(lastLat)) {
            GpsUploadObserver observer = new GpsUploadObserver(this);

            Map params = new HashMap();
            params.put("transId", "" + transId);
            params.put("devId", "" + devId);
            params.put("gpsLng", "" + LocationHelper.getInstance(activity).getLocationCache()[2]);
            params.put("gpsLat", "" + LocationHelper.getInstance(activity).getLocationCache()[1]);
            params.put("gpsTime", DateUtil.getCurrentTime());

            activity.subscribeNet(
                    activity.getNetworkHelper().createGps(params),
                    observer);
        }
    }

    void uploadLocation(AMapLocation aMapLocation) {
        // 上传数据到服务器
        if (null != aMapLocation && !(aMapLocation.getLatitude() <= 0) && !(aMapLocation.getLongitude() <= 0)) {
            // Fixes that are null, or that have a latitude or longitude of zero or below, never
            // reach this point; each accepted fix sends one request with its own observer.
            LocationUploadObserver observer = new LocationUploadObserver(this);

            Map params = new HashMap();
            params.put("transId", "" + transId);
            params.put("devId", "" + devId);
            params.put("gpsLng", "" + aMapLocation.getLongitude());
            params.put("gpsLat", "" + aMapLocation.getLatitude());
            params.put("gpsTime", DateUtil.getCurrentTime());

            activity.subscribeNet(
                    activity.getNetworkHelper().createGps(params),
                    observer);

        }
    }


    final void queryTransStatus() {

        // Each query gets a new observer, so every reply updates the views on its own.
        TransStatusObserver observer = new TransStatusObserver(this);

        activity.subscribeNet(
                activity.getNetworkHelper().queryTransactionStat(transId),
                observer);
    }


    /**
     * Only logs the three accelerometer axes; events from other sensor types fall through the
     * switch unhandled.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // sensor type
        int _sensorType = event.sensor.getType();

        // values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = event.values;

        switch (_sensorType) {

            case Sensor.TYPE_ACCELEROMETER:// 加速度传感器
                Logger.log("PopWinRefreshRiddingData", "X=" + values[0] + ",Y=" + values[1] + ",Z=" + values[2]);
                break;
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * TransStatusObserver calls onSuccess2(0) on this when a trip status of 2 arrives, then clears
     * it, so it must be set again to hear another end.
     */
    public void setTransListener(SuccessCallback transListener) {
        this.transListener = transListener;
    }
}
