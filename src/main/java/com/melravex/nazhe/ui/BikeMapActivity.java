/*
 * Runs the main map screen of a bike-sharing client: it shows the user's GPS position and nearby
 * bikes on an AMap view, and switches the bottom controls and popups among idle, reserve and
 * riding modes. Which mode it shows comes from the login response held by CustomApplication,
 * copied into the shared fields transId, reserveInfo, gears and deviceVersion. Clicks and
 * lifecycle callbacks start network requests through subscribeNet, each paired with a small
 * observer class that holds this activity, and start lock operations through three lock managers.
 * Results come back into the callback methods this class implements, such as dispatch, onResult,
 * onSuccess2 and onWalkRouteSearched. Version 1 locks go through UnLockManager and LockManager
 * keyed by bleId; version 2 locks go through NazheLockManager with a bike number, MAC address and
 * encryption key.
 */
package com.melravex.nazhe.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.communal.library.module.CitySelect.CityQuery;
import com.melravex.communal.library.module.VersionManager.VersionChecker;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.widget.SlideToUnlock.SlideToUnlock;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.ActivityBikeMapBinding;
import com.melravex.nazhe.entity.BookBikeHintBean;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.BikeModeType;
import com.melravex.nazhe.lock.LockManager;
import com.melravex.nazhe.lock.LockResultCallback;
import com.melravex.nazhe.lock.NazheLockManager;
import com.melravex.nazhe.lock.NetRequestHelper;
import com.melravex.nazhe.lock.SuccessCallback;
import com.melravex.nazhe.lock.TransIdCallback;
import com.melravex.nazhe.lock.TransIdLooperManager;
import com.melravex.nazhe.lock.UnLockManager;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.map.MyLocationStyler;
import com.melravex.nazhe.map.ReverseGeocoder;
import com.melravex.nazhe.map.route.WalkRouteLine;
import com.melravex.nazhe.ui.customer_service.ServiceMainActivity;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;
import com.melravex.nazhe.ui.journey.MapActivity;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.nazhe.ui.report.ReportLockErrorActivity;
import com.melravex.nazhe.ui.search_address.SearchAddressActivity;
import com.melravex.nazhe.ui.setting.AboutActivity;
import com.melravex.nazhe.ui.user.UserCenterActivity;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.widget.ActivityHtmlPopup;
import com.melravex.nazhe.widget.AmountDialog;
import com.melravex.nazhe.widget.BikeHintPopup;
import com.melravex.nazhe.widget.ConfirmDialog;
import com.melravex.nazhe.widget.ExitDialog;
import com.melravex.nazhe.widget.ReserveCountdownPopup;
import com.melravex.nazhe.widget.RidingDataPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图Activity
 */
public class BikeMapActivity extends BaseActivity<ActivityBikeMapBinding> implements View.OnClickListener,
        AMapLocationListener, AMap.OnCameraChangeListener, RouteSearch.OnRouteSearchListener,
        SlideToUnlock.CallBack, SuccessCallback, LockResultCallback, TransIdCallback, ArgsCallback {

    /**
     * Shown below bottomLayout only in riding mode, and dismissed by showIdleMode,
     * showReserveMode's counterpart checks and onBackPressed so it never outlives the mode it
     * belongs to.
     */
    private RidingDataPopup ridingDataPopup;//骑行数据实时更新
    private BikeHintPopup bikeHintPopup;//预定骑行提示
    private ConfirmDialog confirmDialog;
    ExitDialog exitDialog;
    private String bikeNo;//车牌
    String bleId; // 车辆ID
    /**
     * Read from the cached "BILLING_RULE" string in initBleManagers; it stays 1 when nothing is
     * cached, because the default text "1.00" parses to 1.
     */
    float billingRate = 1;//计费规则
    private int gears;//挡位
    /**
     * Stopped whenever a riding panel opens, a version 2 connect starts, or resetView restarts the
     * version 2 BLE loop, so it never runs alongside an active lock session.
     */
    TransIdLooperManager transIdLooperManager;
    ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();
    /**
     * Normal bike marker bitmap; resetMarkerIcons sets it back on every marker, while
     * alternateIcon is the selected-bike bitmap.
     */
    private BitmapDescriptor markerIcon;
    /**
     * Bike markers currently on the map; queryNearbyBikes and the stop button remove each one from
     * the map before new results are drawn.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    BitmapDescriptor alternateIcon;
    BookBikeHintBean bikeHint;//附近的车辆信息
    LoginResponseBean.ReserveInfoBean reserveInfo;//预定信息
    ReserveCountdownPopup reserveCountdownPopup;//预定倒计时提示
    private VersionChecker versionChecker;
    UnLockManager unLockManager;
    LockManager lockManager;
    /**
     * Target chosen on the address search screen (request code 3). onActivityResult runs before
     * onResume, so onResume moves the camera there on return; any later camera move clears it in
     * onCameraChangeFinish.
     */
    private LatLng pendingLatLng;
    /**
     * A value above 0 means a trip is in progress; resetView, fetchCurrentState and resetIfIdle
     * rely on this. It keeps its previous value when the login response has no trans info.
     */
    int transId;//行程ID
    int deviceId;//骑行时设备号
    /**
     * Selects the lock path: 1 for UnLockManager/LockManager, 2 for NazheLockManager. onDestroy
     * and onBackPressed release NazheLockManager only when this is 2.
     */
    int deviceVersion = 1;//锁的版本:1或2
    ActivityHtmlPopup activityHtmlPopup;
    /**
     * Set only by showIdleMode, showReserveMode and showRidingMode. Until one of them runs it is
     * null, so clicks guarded by a NONE check do nothing.
     */
    BikeModeType bikeMode;
    NetRequestHelper netRequestHelper;
    LocationHelper locationHelper;
    AmountDialog amountDialog;
    private Animation rotateAnimation;
    private Animation fadeInAnimation;//指南针显示的动画

    //地图控制
    AMap aMap;
    private UiSettings uiSettings;
    private LatLng targetLatLng;
    /**
     * Camera position at the last nearby-bike query; onCameraChangeFinish measures later moves
     * against its target to decide whether to query again.
     */
    CameraPosition lastCameraPosition;
    RouteSearch routeSearch;
    //步行查询结果
    private WalkRouteResult walkRouteResult;
    WalkRouteLine walkRouteOverlay;//步行线路覆盖物
    /**
     * True after a successful walk route search; while true, camera moves do not trigger
     * nearby-bike queries. resetRouteView sets it back to false.
     */
    private boolean routeActive;

    NazheLockManager nazheLockManager;
    /**
     * Version 2 lock key, decoded from the hex string in the trip info by resetView and passed
     * with macAddress to nazheLockManager.startBleLoop.
     */
    byte[] encryptKey;
    String macAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_bike_map);
        // The AMap MapView must get each lifecycle call forwarded, starting with onCreate and the
        // saved state, before initMap calls getMap.
        binding.mapView.onCreate(savedInstanceState);
        binding.setClickListener(this);
        // Order matters: initMap creates the map, route search and location helper;
        // initBleManagers creates nazheLockManager, which resetView and the click handlers use
        // later.
        initMap();
        initHelpers();
        initBleManagers();
        versionChecker = new VersionChecker(this, new VersionCallback(this));
        versionChecker.checkVersionIfDue();
        // Posts MapIntentRunnable through stopButton's handler so it runs on the UI thread about 4
        // seconds after creation.
        binding.stopButton.postDelayed(new MapIntentRunnable(this), 4_000);
        binding.menuImage.setVisibility(View.INVISIBLE);
        binding.menuImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies reserveInfo and transId from the login response, then queries activity content only
     * when the user has neither a trip nor a reservation, or is not logged in. Example: logged in
     * with transId 0 and no reservation, so the query runs; with transId 12 it returns early.
     */
    final void fetchCurrentState() {
        if (CustomApplication.getInstance().getLoginResponse() != null) {
            reserveInfo = CustomApplication.getInstance().getLoginResponse().getReserveInfo();

            if (CustomApplication.getInstance().getLoginResponse().getTransInfo() != null) {
                transId = CustomApplication.getInstance().getLoginResponse().getTransInfo().getTransId();
            }

            if (transId > 0 || reserveInfo != null) {
                return;
            }
        }

        subscribeNet(networkHelper.queryActivities(), new ActivityHtmlObserver(this));
    }


    /**
     * Refreshes the same two fields as fetchCurrentState but does nothing when no user is logged
     * in.
     */
    final void resetIfIdle() {
        if (CustomApplication.getInstance().getLoginResponse() != null) {
            reserveInfo = CustomApplication.getInstance().getLoginResponse().getReserveInfo();
            if (CustomApplication.getInstance().getLoginResponse().getTransInfo() != null) {
                transId = CustomApplication.getInstance().getLoginResponse().getTransInfo().getTransId();
            }
            // Only checks the balance quietly (a negative one opens the recharge dialog) for a
            // logged-in user who has neither a trip nor a reservation.
            if (transId <= 0 && reserveInfo == null) {
                activityHelper.reconnect(false);
            }
        }
    }

    private void initHelpers() {
        transIdLooperManager = new TransIdLooperManager(this);
        netRequestHelper = new NetRequestHelper(this);
        // Completing the slide gesture calls onSlideUnlock on this activity, which asks the user
        // to confirm locking.
        binding.slideToUnlockView.setmCallBack(this);
        //按钮随内容变动
        binding.bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new MapLayoutListener(this));
    }

    //! 旧Activity接收新Intent
    @Override
    protected void onNewIntent(Intent intent) {
        Logger.debug("BikeMapActivity", "onNewIntent(Intent intent)");
        super.onNewIntent(intent);
        try {
            // An activity already on top receives the new intent here, so the screen state is
            // rebuilt from the current login response; any exception is logged instead of crashing
            // the map.
            resetView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initBleManagers() {
        try {
            // All steps share one try block, so a NumberFormatException from the cached rule
            // leaves every lock manager after it unset.
            billingRate = Float.parseFloat(LoginCacheStore.getInstance(this).getString("BILLING_RULE", "1.00"));
            unLockManager = new UnLockManager(this);

            nazheLockManager = new NazheLockManager(this);
            // Registers this activity as the listener for lock events; it implements several of
            // the lock callback interfaces.
            nazheLockManager.setListener(this);

            lockManager = new LockManager(this);
            Logger.debug("BikeMapActivity", AppUtil.getDeviceInfoJson(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重置显示视图
    final void resetView() {
        // Rebuilds the screen from the login response: it registers push, reports the token,
        // copies gears, reservation and trip fields, and restarts the version 2 BLE loop for an
        // active trip. It then picks the mode: a trip posts BikeMapStartTask and a reservation
        // posts BikeMapRefreshTask, each after 2 seconds, and otherwise idle mode is shown at
        // once.
        Logger.debug("BikeMapActivity", "resetView");
        try {
            registerJPush();
            reportTokenAndCity();

            //设置骑行界面的状态
            if (CustomApplication.getInstance().getLoginResponse() != null) {
                gears = CustomApplication.getInstance().getLoginResponse().getGears();
                reserveInfo = CustomApplication.getInstance().getLoginResponse().getReserveInfo();
                if (CustomApplication.getInstance().getLoginResponse().getTransInfo() != null) {
                    transId = CustomApplication.getInstance().getLoginResponse().getTransInfo().getTransId();
                    Logger.debug("BikeMapActivity", "登陆参数里获取的mTransId:" + transId);
                    deviceId = CustomApplication.getInstance().getLoginResponse().getTransInfo().getDeviceId();
                    Logger.debug("BikeMapActivity", "登陆参数里获取的mDevIdId:" + deviceId);
                    deviceVersion = CustomApplication.getInstance().getLoginResponse().getTransInfo().getDeviceVersion();
                    Logger.debug("BikeMapActivity", "登陆参数里获取的deviceVersion:" + deviceVersion);

                    // Only a version 2 lock with an open trip needs the BLE loop; the trans ID
                    // looper is stopped first so the two do not both track the trip.
                    if(transId > 0 && deviceVersion == 2){
                        if(transIdLooperManager != null){
                            transIdLooperManager.stop();
                        }
                        if(!TextUtils.isEmpty(CustomApplication.getInstance().getLoginResponse().getTransInfo().getEncryptKey())
                                && !TextUtils.isEmpty(CustomApplication.getInstance().getLoginResponse().getTransInfo().getDeviceMac())){

                        }
                        nazheLockManager.setTransId(transId);
                        // The key arrives as a hex string and the MAC as device text; both are
                        // converted with the shared helpers before startBleLoop, which needs both
                        // values.
                        encryptKey = ByteUtil.hexStr2Bytes(CustomApplication.getInstance().getLoginResponse().getTransInfo().getEncryptKey());
                        macAddress = AppUtil.formatMacAddress(CustomApplication.getInstance().getLoginResponse().getTransInfo().getDeviceMac());
                        nazheLockManager.startBleLoop(macAddress, encryptKey);
                    }
                }
            }

            // Example: transId 35 runs the riding start task; transId 0 with a reservation runs
            // the refresh task; transId 0 and no reservation shows idle mode.
            if (transId > 0) {//行程开始
                binding.locateImage.postDelayed(new BikeMapStartTask(this), 2000);
            } else if (reserveInfo != null) {
                binding.locateImage.postDelayed(new BikeMapRefreshTask(this), 2000);
            } else {//空闲状态
                showIdleMode();
            }
        } catch (Exception e) {
            Logger.debug("BikeMapActivity", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 上报推送服务的token以及当前城市
     */
    private void reportTokenAndCity() {
        // Sends the push token with tokenType "1" and the city code for the cached "LOCATION_CITY"
        // name, using the built-in default city when nothing is cached.
        String token = LoginCacheStore.getInstance(this).getPushToken();
        Logger.debug("BikeMapActivity", "XgToken:" + token);
        Map<String, String> formData = new HashMap<>();
        try {
            formData.put("token", token);
            formData.put("tokenType", "1");
            formData.put("cityCode", CityQuery.getCityCode(this, LoginCacheStore.getInstance(this).getString("LOCATION_CITY", "深圳")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a logged-in user has a server session that the token can be attached to, so nothing
        // is sent otherwise.
        if (CustomApplication.getInstance().getLoginResponse() != null) {//已登录时才上报
            subscribeNet(networkHelper.updateToken(formData), new BikeMapNoopObserver(this));
        }
    }

    /**
     * 注册极光推送
     */
    private void registerJPush() {
        // Reads the JPush registration ID for this device and uploads it to the server only when a
        // user is logged in.
        String registrationID = JPushInterface.getRegistrationID(this);
        Logger.debug("BikeMapActivity", "regist:" + registrationID);
        if (CustomApplication.getInstance().getLoginResponse() != null) {//已登录时才注册
            subscribeNet(networkHelper.updatePushKey(registrationID), new BikeMapEmptyObserver(this));
        }
    }

    private void initMap() {
        // Both marker bitmaps are decoded once here and the same descriptors are reused for every
        // marker.
        markerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(CustomApplication.getInstance()
                        .getResources(),
                R.mipmap.bike_marker));
        alternateIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(CustomApplication.getInstance()
                        .getResources(),
                R.mipmap.bike_marker_selected));

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.compass_fade_in);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);

        // Guards the one-time map setup: route search, camera zoom, UI settings, location tracking
        // and listeners are wired up only while aMap has not been obtained yet.
        if (aMap == null) {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);

            aMap = binding.mapView.getMap();//初始化高德地图
            // Zoom level 17 is the street-level view that moveCameraTo and queryNearbyBikes also
            // restore.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            uiSettings = aMap.getUiSettings();//获取地图属性控件
            uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
            //启动地图定位
            locationHelper = LocationHelper.getInstance((Context) this);

            // Starts real-time GPS location; each fix arrives in onLocationChanged, which hides
            // the loading mask and centers the map.
            locationHelper.getLocationRealTimeByGps((AMapLocationListener) this);
            aMap.setOnCameraChangeListener(this);
            // Marker taps go to BikeMarkerClickListener.
            aMap.setOnMarkerClickListener(new BikeMarkerClickListener(this));

            // Results of reverse geocoding go to RegeocodeListener; the geocoder is kept in the
            // reverseGeocoder field.
            reverseGeocoder = new ReverseGeocoder(this, new RegeocodeListener(this));
        }
    }

    /**
     * 显示预定倒计时
     */
    final void showReserveCountdown(){
        // Switches the buttons to reserve mode, then opens a countdown popup for reserveInfo only
        // if none is showing, so repeated calls do not stack popups. The popup reports back
        // through dispatch with the reservation and a Long time difference.
        maskLayerView.hide();
        showReserveMode();
        if (reserveInfo != null
                && (reserveCountdownPopup == null || !reserveCountdownPopup.isShowing())) {
             reserveCountdownPopup = new ReserveCountdownPopup(this, reserveInfo, this);
            reserveCountdownPopup.showAsDropDown(binding.bottomLayout, 0, 0);
        }
    }
    /**
     * 询问或显示预定骑行状态
     */
    final void showBikeHint() {
        // Opens the bike hint popup for bikeHint only if none is showing; the popup reports the
        // user's choice through dispatch, and PopupDismissListener2 handles its dismissal.
        maskLayerView.hide();
        if (bikeHint != null
                && (bikeHintPopup == null || !bikeHintPopup.isShowing())) {
            bikeHintPopup = new BikeHintPopup(this, bikeHint, this);
            bikeHintPopup.showAsDropDown(binding.bottomLayout, 0, 0);
            bikeHintPopup.setOnDismissListener(new PopupDismissListener2(this));
        }
    }

    final void resetMarkerIcons() {
        for (Marker m : markers) {
            m.setIcon(markerIcon);
        }
    }

    @Override
    protected void onDestroy() {
        // MapView destruction, lock manager teardown and stopping location share one try block, so
        // an exception in one step skips the steps after it.
        super.onDestroy();
        try {
            binding.mapView.onDestroy();
            unLockManager.destroy();
            lockManager.destroy();
            locationHelper.stopLocation();

            // NazheLockManager holds a BLE session only for version 2 locks, so it is released
            // only then.
            if(deviceVersion == 2){
                nazheLockManager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        Logger.debug("BikeMapActivity", "onResume()");
        super.onResume();
        binding.mapView.onResume();
        if (CustomApplication.getInstance().getLoginResponse() != null) {
            // Gears are re-read on every resume so an unlock started after returning from another
            // screen uses the current setting.
            gears = CustomApplication.getInstance().getLoginResponse().getGears();
        }
        // Applies the address picked on the search screen; onCameraChangeFinish clears
        // pendingLatLng after the move, so this happens once.
        if (pendingLatLng != null) {
            moveCameraTo(pendingLatLng.latitude, pendingLatLng.longitude);
        }
    }

    @Override
    protected void onPause() {
        Logger.debug("BikeMapActivity", "onPause()");
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state, which must be written into the same bundle that
        // onCreate later passes back to it.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each GPS fix hides the loading mask shown by the locate button and re-centers the camera
        // on the user.
        maskLayerView.hide();
        moveToLocation(aMapLocation);
    }

    private void moveToLocation(AMapLocation aMapLocation) {
        moveCameraTo(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stopButton:
                // In idle mode only: clears any walk route, takes the bike markers off the map,
                // and if a nearby query has happened before, spins the locate icon and refreshes
                // about 1 second later through ScheduledRefreshTask.
                if (bikeMode == BikeModeType.NONE) {
                    resetRouteView();
                    for (Marker carMarker : markers) {
                        carMarker.remove();
                    }
                    if (null != lastCameraPosition) {
                        startRotateAnimation();
                        binding.locateImage.postDelayed(new ScheduledRefreshTask(this), 1000); // 延迟一秒刷新
                    }
                }
                break;
            case R.id.temperatureImage:
                new Intent(this, BikeTraceActivity.class);
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                aboutIntent.putExtra("INTENT_KEY_BALANCE", -5f);
                startActivity(aboutIntent);
                break;
            case R.id.amountImage:
                Intent intent = new Intent(this, MapActivity.class);
                // TYPE 1 tells MapActivity which view to open.
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            case R.id.locateImage:
                if (bikeMode == BikeModeType.NONE) {
                    resetRouteView();
                    // The loading mask stays until the next fix reaches onLocationChanged.
                    maskLayerView.showLoading();
                    locationHelper.getLocationRealTimeByGps((AMapLocationListener) this); // 重新定位
                }
                break;
            case R.id.startButton://扫一扫
                if (isLoggedIn()) {
                    // Scanning while a reservation countdown is showing cancels that reservation
                    // silently (showFailedHint false) and stops the countdown before checking for
                    // a trip.
                    if(reserveCountdownPopup != null && reserveCountdownPopup.isShowing()){
                        if(reserveInfo != null){
                            cancelReserve(reserveInfo, false);
                        }
                        reserveCountdownPopup.setStopped(true);
                        reserveCountdownPopup.dismiss();
                    }
                    // Command 1 marks the request as coming from the scan button;
                    // TransInfoRetryObserver decides what to do with the server's answer.
                    queryTransInfoWithRetry(1);
                }
                break;
            case R.id.menuImage://展示报修故障界面
                Intent reportIntent = new Intent(this, ReportLockErrorActivity.class);
                reportIntent.putExtra("INTENT_KEY_TRANS_ID", transId);
                // Request code 4 lets onActivityResult end the ride when the report screen returns
                // RESULT_OK.
                startActivityForResult(reportIntent, 4);
                overridePendingTransition(R.anim.map_open_in, R.anim.map_open_out);
                break;
            case R.id.customerServiceImage:
                startActivity(new Intent(this, ServiceMainActivity.class));
                overridePendingTransition(R.anim.map_open_in, R.anim.map_open_out);
                break;
            case R.id.centerImage://个人中心
                if (isLoggedIn()) {
                    startActivity(new Intent(this, UserCenterActivity.class));
                    overridePendingTransition(R.anim.map_open_in, R.anim.map_open_out);
                }
                break;
            case R.id.startFlagImage://搜索地址
                if (bikeMode == BikeModeType.NONE && isLoggedIn()) {
                    // Request code 3 brings back a LatLng that is stored in pendingLatLng.
                    startActivityForResult(new Intent(this, SearchAddressActivity.class), 3);
                    overridePendingTransition(R.anim.map_search_in, R.anim.map_search_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has a side effect: when no user is logged in it opens the registration and verification
     * screen before returning false.
     */
    protected boolean isLoggedIn(){
        if (CustomApplication.getInstance().getLoginResponse() == null) {
            startActivity(new Intent(this, ActivityRegistAndVerify.class));
            return false;
        }
        return true;
    }

    /**
     * Queries the current trip with a plain loading mask; TransInfoObserver handles the answer and
     * is responsible for hiding the mask.
     */
    final void loadTransInfo(){
        maskLayerView.showLoading();
        subscribeNet(networkHelper.queryCurrentTransId(), new TransInfoObserver(this));
    }

    /**
     * 查询行程信息
     */
    final void queryTransInfoWithRetry(int cmd) {
        // Same trip query as loadTransInfo, but the command value (1 from the scan button, 0 from
        // the bike hint) goes to TransInfoRetryObserver.
        maskLayerView.showLoading(getString(R.string.wait_a_moment));
        subscribeNet(networkHelper.queryCurrentTransId(), new TransInfoRetryObserver(this, cmd));
    }

    private void startRotateAnimation() {
        // Clearing first restarts the spin from the beginning; the linear interpolator keeps the
        // rotation speed constant.
        binding.locateImage.clearAnimation();
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        binding.locateImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("BikeMapActivity", "onActivityResult(int requestCode, int resultCode, Intent data)");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the QR scanner opened by openQrScan.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null && null != data) {
                        try {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                int type = bundle.getInt("result_type");
                                switch (type) {
                                    case 1://二维码扫描结果
                                        String result = bundle.getString("result_string");
                                        if (!TextUtils.isEmpty(result)) {
                                            // The bike ID is built from the dash-separated parts
                                            // after the first. Example: "x-12" gives "12",
                                            // "x-12-34" gives "1234", parts after the third are
                                            // ignored, and "x" alone shows the invalid-ID toast.
                                            String[] arrays = result.split("-");
                                            if (arrays.length < 2) {
                                                ToastUtil.show(this, getString(R.string.invalid_bike_id));
                                                // This break leaves the result_type switch, so
                                                // nothing else runs for a malformed code.
                                                break;
                                            }
                                            if (arrays.length > 2) {
                                                bleId = arrays[1] + arrays[2];
                                            } else {
                                                bleId = arrays[1];
                                            }
                                            // The scanner reports the lock version, defaulting to
                                            // 1 when it is absent.
                                            deviceVersion = bundle.getInt("INTENT_KEY_VERSION", 1);
                                            Logger.debug("BikeMapActivity", "扫描二维码回调:mBuleId:"+bleId);
                                            Logger.debug("BikeMapActivity", "扫描二维码回调:deviceVersion:"+deviceVersion);
                                            switch(deviceVersion){
                                                case 1:
                                                    // If Bluetooth is off, it is switched on and
                                                    // HideLoadingAndStopRunnable runs 2 seconds later;
                                                    // otherwise the version 1 unlock starts at once.
                                                    if (!nazheLockManager.isBluetoothEnabled()) {
                                                        maskLayerView.showLoading(getString(R.string.is_loading));
                                                        enableBluetooth();
                                                        binding.stopButton.postDelayed(new HideLoadingAndStopRunnable(this), 2000);
                                                    } else {
                                                        unlockByBleId();
                                                    }
                                                    break;
                                                case 2:
                                                    // Version 2 unlocking needs the bike number as well
                                                    // as bleId; without it only an error toast is shown.
                                                    String carNo = bundle.getString("INTENT_KEY_BIKE_NO");
                                                    Logger.debug("BikeMapActivity", "扫描二维码回调:carNo:"+carNo);
                                                    if(!TextUtils.isEmpty(carNo)){
                                                        bikeNo = carNo;
                                                        if (!nazheLockManager.isBluetoothEnabled()) {
                                                            maskLayerView.showLoading(getString(R.string.is_loading));
                                                            enableBluetooth();
                                                            // Same Bluetooth wait as version 1, but
                                                            // HideLoadingAndRestartRunnable runs after the 2
                                                            // second delay.
                                                            binding.stopButton.postDelayed(new HideLoadingAndRestartRunnable(this), 2000);
                                                        } else {
                                                            connectAndUnlock();
                                                        }
                                                    }else {
                                                        ToastUtil.show(this, getString(R.string.error_no_bike_number));
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Cancelling the scanner, or any other non-OK result, returns the screen to
                    // idle mode.
                    showIdleMode();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null && null != data) {
                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            LatLng latLng = bundle.getParcelable("INTENT_KEY_SEARCH_ADDRESS_RESULT");
                            if (null != latLng) {
                                Logger.debug("BikeMapActivity", "地址选择回传:latLng.latitude:" + latLng.latitude + ",latLng.longitude:" + latLng.longitude);
                                // Only stored here; the camera moves in onResume, which runs after
                                // this method when the activity returns.
                                pendingLatLng = latLng;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The report screen returning RESULT_OK ends the ride: the BLE session is
                    // released and the trip is removed from the login response, so a later
                    // resetView does not restore riding mode.
                    nazheLockManager.release();
                    Logger.debug("BikeMapActivity", "置空transInfo");
                    if (CustomApplication.getInstance().getLoginResponse() != null) {
                        CustomApplication.getInstance().getLoginResponse().setTransInfo(null);
                    }
                    showTraceAndFinish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 结束骑行,展示轨迹
     */
    private void showTraceAndFinish() {
        Logger.debug("BikeMapActivity","结束骑行界面,轨迹展示");
        ToastUtil.show(this, getString(R.string.end_of_ride));
        // Shows the end-of-ride toast, then opens the trace through OpenTraceRunnable after 1.5
        // seconds.
        binding.startButton.postDelayed(new OpenTraceRunnable(this), 1500);
    }

    private void moveCameraTo(double latitude, double longitude) {
        // Centers first and then resets zoom to 17, so the view ends at street level whatever the
        // previous zoom was; the custom my-location icon is redrawn afterward.
        targetLatLng = new LatLng(latitude, longitude);
        Logger.debug("BikeMapActivity", "移动地图到:latitude:" + latitude + ",longitude:" + longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MyLocationStyler.showMyLocation(this, aMap);//显示自定义图标
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#eeefefde");
    }

    //! 二维码扫描后连接蓝牙开锁
    final void unlockByBleId() {
        // Forces deviceVersion to 1 because this path always uses UnLockManager. Gears are
        // refreshed from the login response, and the result comes back through UnlockCallback.
        if (!TextUtils.isEmpty(bleId)) {
            deviceVersion = 1;
            binding.unlockLoadingView.startLoading();
            UnlockCallback unlockCallback = new UnlockCallback(this);
            if (CustomApplication.getInstance().getLoginResponse() != null) {
                gears = CustomApplication.getInstance().getLoginResponse().getGears();
            }
            unLockManager.startUnlock(bleId, gears, unlockCallback);
        } else {
            ToastUtil.show(this, getString(R.string.invalid_bike_id));
        }
    }

    /**
     * 使用连接蓝牙开锁
     */
    final void connectAndUnlock() {
        // Stops the trans ID looper first so it does not run during the BLE connect.
        if(transIdLooperManager != null){
            transIdLooperManager.stop();
        }
        if (!nazheLockManager.isBluetoothEnabled()) {
            final String title = getString(R.string.lock_need_bluetooth_title);
            final String message = getString(R.string.lock_need_bluetooth);
            final String leftText = getString(R.string.confirm);
            final String rightText = getString(R.string.cancel);
            // With Bluetooth off, only a confirmation dialog is shown; EmptyDialogCallback handles
            // the buttons and no connect is attempted.
            new ConfirmDialog(this, title, message, leftText, rightText, false, new EmptyDialogCallback(this)).show();
        }else if (!TextUtils.isEmpty(bleId) && !TextUtils.isEmpty(bikeNo)) {
            // Marks the session as version 2 so that onDestroy and onBackPressed later release
            // NazheLockManager; the outcome arrives in BleUnlockCallback.
            deviceVersion = 2;
            binding.unlockLoadingView.startLoading();
            BleUnlockCallback unlockCallback = new BleUnlockCallback(this);
            nazheLockManager.connect(bleId, bikeNo, unlockCallback);
        } else {
            ToastUtil.show(this, getString(R.string.invalid_bike_id));
        }
    }

    /**
     * 开启蓝牙
     */
    private void enableBluetooth() {
        Logger.debug("BikeMapActivity", "initBle()");
        try {
            // BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth, and
            // that exception or a refused enable is only logged.
            BluetoothAdapter.getDefaultAdapter().enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 锁车
     */
    final void lockBike() {
        maskLayerView.showLoading(getString(R.string.locking));
        // The fully qualified names tell the ui package's LockResultCallback class apart from the
        // lock package interface of the same name that this activity implements.
        com.melravex.nazhe.lock.LockCallback callback = new com.melravex.nazhe.ui.LockResultCallback(this);
        if (CustomApplication.getInstance().getLoginResponse() != null) {
            gears = CustomApplication.getInstance().getLoginResponse().getGears();
        }
        // This is the version 1 lock path, keyed by bleId, the current gears and the open trip ID.
        lockManager.startLock(bleId, gears, transId, callback);
    }

    final void resetRouteView() {
        // Undoes a walk route: marker icons go back to normal, routeActive is cleared so camera
        // moves query bikes again, the route overlay is removed, and the compass is shown.
        resetMarkerIcons();
        routeActive = false;
        if (null != walkRouteOverlay) {
            walkRouteOverlay.clear();
        }
        binding.compassImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Any finished camera move cancels a pending search target, so onResume does not jump back
        // to it later.
        pendingLatLng = null;

        // Nearby bikes are queried only in idle mode with no walk route on screen.
        if (bikeMode == BikeModeType.NONE && !routeActive) {
            binding.compassImage.setVisibility(View.VISIBLE);
            Logger.debug("BikeMapActivity", "==============onCameraChangeFinish");

            // The first camera stop after launch always queries and records the position as the
            // baseline.
            if (this.lastCameraPosition == null) {
                queryNearbyBikes(cameraPosition);
                this.lastCameraPosition = cameraPosition;
            } else {
                // Scale per pixel sets how far the center must move before re-querying: under 1
                // gives 200 m, 1 to 5 gives 5000 m, 5 to 50 gives 10000 m, 50 and above gives
                // 100000 m. Example: at 2, a 3 km pan keeps the old results and a 6 km pan queries
                // and moves the baseline.
                float precision = aMap.getScalePerPixel();
                Logger.debug("BikeMapActivity", "比例尺:" + precision);
                float limit = 200f;
                if (precision < 1f) {
                    limit = 200f;
                } else if (precision >= 1f && precision < 5f) {
                    limit = 5000f;
                } else if (precision >= 5f && precision < 50f) {
                    limit = 10000;
                } else if (precision >= 50f) {
                    limit = 100000;
                }

                double distance = AMapUtils.calculateLineDistance(cameraPosition.target, this.lastCameraPosition.target);
                if (distance > limit) {
                    queryNearbyBikes(cameraPosition);
                    this.lastCameraPosition = cameraPosition;
                }
            }

            //生成多义线
            ArrayList<List<LatLng>> multiPoints = new ArrayList<List<LatLng>>();
            List<LatLng> segment0 = new ArrayList<LatLng>();
            segment0.add(new LatLng(22.577478, 113.908898));
            segment0.add(new LatLng(22.575832, 113.922802));
            segment0.add(new LatLng(22.569052, 113.925806));
            segment0.add(new LatLng(22.560428, 113.916806));
            segment0.add(new LatLng(22.564428, 113.905806));
            multiPoints.add(segment0);

            List<LatLng> segment1 = new ArrayList<LatLng>();
            segment1.add(new LatLng(22.587478, 113.928898));
            segment1.add(new LatLng(22.585832, 113.942802));
            segment1.add(new LatLng(22.579052, 113.945806));
            segment1.add(new LatLng(22.570428, 113.936806));
            segment1.add(new LatLng(22.574428, 113.925806));
            multiPoints.add(segment1);

            Logger.debug("BikeMapActivity", "比例尺:" + aMap.getScalePerPixel());
        }
    }

    /**
     * 周边自行车查询
     *
     * @param cameraPosition
     */
    final void queryNearbyBikes(CameraPosition cameraPosition) {
        // Spins the locate icon while loading, resets zoom to 17, fades the compass in, and
        // removes old markers before asking for bikes around the camera center.
        startRotateAnimation();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        binding.compassImage.startAnimation(fadeInAnimation);
        for (Marker carMarker : markers) {
            carMarker.remove();
        }
        Map<String, String> formData = new HashMap<>();
        // Coordinates are sent as decimal strings; BikePositionObserver handles the returned bike
        // list.
        formData.put("gpsLng", cameraPosition.target.longitude + "");
        formData.put("gpsLat", cameraPosition.target.latitude + "");
        BikePositionObserver observer = new BikePositionObserver(this);
        try {
            subscribeNet(networkHelper.queryDeviceLocationList(formData), observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // The compass is hidden whether or not the search succeeds.
        binding.compassImage.setVisibility(View.INVISIBLE);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Set on any success code, so camera moves stop querying bikes even if no path comes
            // back.
            this.routeActive = true;

            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    this.walkRouteResult = walkRouteResult;
                    // Only the first returned path is drawn; the previous overlay is cleared first
                    // so just one route stays on the map.
                    WalkPath walkPath = this.walkRouteResult.getPaths().get(0);
                    if (walkRouteOverlay != null) {
                        walkRouteOverlay.clear();
                        walkRouteOverlay = null;
                    }
                    walkRouteOverlay = new WalkRouteLine(this, aMap, walkPath, walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.addToMap();
                    // Zoom 20 is closer than the usual 17, so the walking route is visible in
                    // detail.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
                    // Distance in meters and duration in seconds are cut to whole numbers and
                    // stored on bikeHint, which is created if it does not exist yet.
                    int distance = (int) walkPath.getDistance();
                    int duration = (int) walkPath.getDuration();
                    if (bikeHint == null) {
                        bikeHint = new BookBikeHintBean();
                    }
                    bikeHint.setDistance_meter(distance);
                    bikeHint.setRountDurationSecond(duration);

                    // The hint popup opens only when bikeHint already has an address.
                    if (!TextUtils.isEmpty(bikeHint.getAddress())) {
                        showBikeHint();
                    }
                } else if (walkRouteResult.getPaths().isEmpty()) {
                    // Every failure path clears bikeHint, so a later route result cannot reuse
                    // stale bike data.
                    ToastUtil.showRes(this, R.string.get_walk_route_failed);
                    bikeHint = null;
                }
            } else {
                ToastUtil.showRes(this, R.string.get_walk_route_failed);
                bikeHint = null;
            }
        } else {
            ToastUtil.showRes(this, R.string.get_walk_route_failed);
            bikeHint = null;
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void dispatch(Object... objects) {
        // Shared callback for the popups. A bike hint followed by a Boolean closes the hint; a
        // bike hint alone books or scans; an AMapLocation centers the map; a reservation followed
        // by a Long opens the reservation dialog.
        if (null == objects) {
            return;
        }
        if (null != objects[0] && (objects[0] instanceof BookBikeHintBean)) {
            if (objects.length > 1 && null != objects[1] && objects[1] instanceof Boolean) {
                bikeHintPopup.dismiss();
                resetRouteView();
            } else {
                if (isLoggedIn()) {
                    bikeHintPopup.dismiss();
                    bikeHint = (BookBikeHintBean) objects[0];
                    // Keeps the chosen bike, then checks for an existing trip with command 0
                    // before the hint's action goes ahead.
                    queryTransInfoWithRetry(0);
                }
            }
        } else if (objects[0] != null && objects[0] instanceof AMapLocation) {
            moveToLocation((AMapLocation) objects[0]);
        } else if (objects[0] != null && objects[0] instanceof LoginResponseBean.ReserveInfoBean
                && objects[1] != null && objects[1] instanceof Long) {
            // Only one reservation dialog at a time. A positive time difference asks whether to
            // cancel the booking through ReserveConfirmCallback; zero or less means it has
            // expired, so the countdown closes and the expired dialog uses ReserveCancelCallback.
            if (confirmDialog == null || !confirmDialog.isShowing()) {
                LoginResponseBean.ReserveInfoBean reserveInfo = (LoginResponseBean.ReserveInfoBean) objects[0];
                long timeDifference = (Long) objects[1];
                if(timeDifference > 0) {
                    confirmDialog = new ConfirmDialog(this, getString(R.string.booking_title), getString(R.string.booking_cancel_confirm),
                            getString(R.string.confirm), getString(R.string.cancel), false, new ReserveConfirmCallback(this, reserveInfo));
                }else {
                    dismissCountdownPopup();
                    confirmDialog = new ConfirmDialog(this, getString(R.string.booking_title), getString(R.string.booking_expired),
                            getString(R.string.confirm), getString(R.string.cancel), true, new ReserveCancelCallback(this, reserveInfo));
                }
                confirmDialog.show();
            }
        }
    }

    /**
     * With showFailedHint true a loading mask is shown, and the flag is passed to
     * MapRequestObserver; the scan button passes false so cancelling stays quiet.
     */
    final void cancelReserve(LoginResponseBean.ReserveInfoBean reserveInfo, boolean showFailedHint) {
        if (null != reserveInfo) {
            if(showFailedHint) {
                maskLayerView.showLoading(getString(R.string.wait_a_moment));
            }
            MapRequestObserver observer = new MapRequestObserver(this, showFailedHint);
            subscribeNet(networkHelper.cancelReservation(reserveInfo.getReserveId()), observer);
        }
    }
    /**
     * 关闭预定倒计时界面
     */
    final void dismissCountdownPopup() {
        // Dismisses the countdown popup if one was ever created, without checking whether it is
        // showing.
        if (reserveCountdownPopup != null) {
            reserveCountdownPopup.dismiss();
        }
    }

    /**
     * Sends the bike ID, coordinates and address as strings; ReserveObserver receives the bike so
     * it can show the reservation once it succeeds.
     */
    private void reserveBike(BookBikeHintBean bikeHint) {
        if (null != bikeHint) {
            maskLayerView.showLoading(getString(R.string.booking_in_progress));
            Map<String, String> formData = new HashMap<>();
            formData.put("reserveDevId", bikeHint.getBikeId() + "");
            formData.put("reserveLng", bikeHint.getGpsLng() + "");
            formData.put("reserveLat", bikeHint.getGpsLat() + "");
            formData.put("reserveAddress", bikeHint.getAddress() + "");

            ReserveObserver observer = new ReserveObserver(this, bikeHint);
            subscribeNet(networkHelper.reserveDevice(formData), observer);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Logger.debug("BikeMapActivity", "deviceVersion:"+deviceVersion);
            // Back is refused while the exit dialog is showing, with a toast saying the app is
            // updating.
            if (null != exitDialog && exitDialog.isShowing()) {
                ToastUtil.show(this, getString(R.string.reject_back_while_updating));
                return;
            }
            // Releases the version 2 BLE session and closes all three popups before the activity
            // leaves, so no popup outlives its window.
            if(deviceVersion == 2){
                nazheLockManager.release();
            }

            if (ridingDataPopup != null && ridingDataPopup.isShowing()) {
                ridingDataPopup.dismiss();
            }
            if (reserveCountdownPopup != null && reserveCountdownPopup.isShowing()) {
                reserveCountdownPopup.dismiss();
            }
            if (bikeHintPopup != null && bikeHintPopup.isShowing()) {
                bikeHintPopup.dismiss();
            }
        } catch (Exception e) {
            Logger.debug("BikeMapActivity", "onBackPressed():" + e.getMessage());
            e.printStackTrace();
        }
        try {
            // After the normal back handling, ExitRunnable is posted to run 1 second later.
            super.onBackPressed();
            Logger.debug("BikeMapActivity", "onBackPressed()delay1000毫秒后,调用System.exit(0)");
            binding.startButton.postDelayed(new ExitRunnable(this), 1000);
        } catch (Exception e) {
            Logger.debug("BikeMapActivity", "onBackPressed():" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 空闲状态显示
     */
    public void showIdleMode() {
        Logger.debug("BikeMapActivity", "mPopWinRefreshRiddingData!=null?"+(ridingDataPopup != null));
        if (ridingDataPopup != null) {
            Logger.debug("BikeMapActivity", "mPopWinRefreshRiddingData.isShowing()?"+ridingDataPopup.isShowing());
        }
        // Idle mode closes every popup, shows the locate-area stop button and the scan button,
        // hides the slide control, and sets bikeMode to NONE so map interactions are enabled
        // again.
        if (ridingDataPopup != null && ridingDataPopup.isShowing()) {
            ridingDataPopup.dismiss();
        }
        if (reserveCountdownPopup != null && reserveCountdownPopup.isShowing()) {
            reserveCountdownPopup.dismiss();
        }
        if (bikeHintPopup != null && bikeHintPopup.isShowing()) {
            bikeHintPopup.dismiss();
        }

        binding.stopButton.setVisibility(View.VISIBLE);
        binding.slideToUnlockView.setVisibility(View.GONE);
        binding.startButton.setVisibility(View.VISIBLE);
        bikeMode = BikeModeType.NONE;
    }

    /**
     * 预定状态显示
     */
    public void showReserveMode() {
        // Reserve mode leaves the countdown popup open, since showReserveCountdown shows it, and
        // closes the other popups.
        if (ridingDataPopup != null && ridingDataPopup.isShowing()) {
            ridingDataPopup.dismiss();
        }
        if (bikeHintPopup != null && bikeHintPopup.isShowing()) {
            bikeHintPopup.dismiss();
        }

        binding.stopButton.setVisibility(View.VISIBLE);
        binding.slideToUnlockView.setVisibility(View.GONE);
        binding.startButton.setVisibility(View.VISIBLE);
        bikeMode = BikeModeType.RESERVE;
    }

    /**
     * 骑行中显示实时信息界面
     */
    public void showRidingMode() {
        if (reserveCountdownPopup != null && reserveCountdownPopup.isShowing()) {
            reserveCountdownPopup.dismiss();
        }

        if (bikeHintPopup != null && bikeHintPopup.isShowing()) {
            bikeHintPopup.dismiss();
        }
        binding.stopButton.setVisibility(View.GONE);
        // Version 2 shows the scan button only when AppUtil allows it and uses the V2 panel.
        // Version 1 hides the scan button and shows the slide-to-lock control, whose completion
        // leads to lockBike.
        if(deviceVersion == 2){
            if (AppUtil.canShowStartButton()) {
                binding.startButton.setVisibility(View.VISIBLE);
            }
            binding.slideToUnlockView.setVisibility(View.INVISIBLE);
            showRidingPanelV2();
            bikeMode = BikeModeType.RIDDING;
        }else {
            binding.startButton.setVisibility(View.INVISIBLE);
            binding.slideToUnlockView.setVisibility(View.VISIBLE);
            showRidingPanel();
            bikeMode = BikeModeType.RIDDING;
        }
    }

    private void showRidingPanel() {
        binding.slideToUnlockView.reset();
        maskLayerView.hide();
        binding.unlockLoadingView.setVisibility(View.INVISIBLE);
        // A transId of 0 still opens the panel; a panel that is already showing is not replaced.
        if (transId >= 0 && (ridingDataPopup == null || !ridingDataPopup.isShowing())) {
            if (null != unLockManager) {
                // For version 1 the device number comes from the unlock manager's GSM device ID
                // rather than from the login response.
                deviceId = unLockManager.getGsmDevId();
            }
            ridingDataPopup = new RidingDataPopup(this, transId, deviceId, this);
            ridingDataPopup.showDefaults();

            ridingDataPopup.showAsDropDown(binding.bottomLayout, 0, 0);
            if (transIdLooperManager != null) {
                transIdLooperManager.stop();
            }
            // The version 1 panel gets no trip listener, while the V2 panel registers this
            // activity, so onResult receives trip IDs only from version 2 panels.
            ridingDataPopup.setTransListener(null);
        }
    }

    private void showRidingPanelV2() {
        Logger.debug("BikeMapActivity", "showRiddingData2");
        maskLayerView.hide();
        binding.unlockLoadingView.setVisibility(View.INVISIBLE);
        if (transId >= 0 && (ridingDataPopup == null || !ridingDataPopup.isShowing())) {
            ridingDataPopup = new RidingDataPopup(this, transId, deviceId, this);
            ridingDataPopup.showDefaults();

            ridingDataPopup.showAsDropDown(binding.bottomLayout, 0, 0);
            if (transIdLooperManager != null) {
                transIdLooperManager.stop();
            }
            ridingDataPopup.setTransListener(this);
        }
    }

    @Override
    public void onSlideProgress(int progress) {

    }

    @Override
    public void onSlideUnlock() {
        // Completing the slide does not lock at once; the confirm dialog's BikeMapListener decides
        // whether to proceed.
        final String title = getString(R.string.lock_confirm_title);
        final String message = getString(R.string.lock_confirm_message);
        final String leftText = getString(R.string.confirm);
        final String rightText = getString(R.string.cancel);
        new ConfirmDialog(this, title, message, leftText, rightText, false,
                new BikeMapListener(this)).show();
    }

    /**
     * Result 0 means locked, so the toast is shown and the route view is cleared; 1 means stopped
     * but not locked, so only the toast is shown; other values are ignored.
     */
    final void handleCloseResult(int result) {
        switch (result) {
            case 0://锁车成功
                ToastUtil.show(this, getString(R.string.should_check_lock));
                resetRouteView();
                break;
            case 1://停稳，未锁车
                ToastUtil.show(this, getString(R.string.should_check_lock));
                break;
            default:
                break;
        }
    }

    /**
     * Action 0 books the hinted bike and action 1 opens the QR scanner; other values do nothing.
     */
    final void handleHintAction(int action) {
        switch (action) {
            case 0:
                reserveBike(bikeHint);
                break;
            case 1:
                openQrScan();
                break;
            default:
                break;
        }
    }

    private void openQrScan() {
        // Request code 1 routes the scan result to the unlock branch of onActivityResult.
        Intent startIntent = new Intent(this, ActCustomQRCodeScan.class);
        startActivityForResult(startIntent, 1);
    }

    //! 获取TransId
    @Override
    public void onResult(Object object) {
        Logger.debug("BikeMapActivity", "onGetTransId(Object object) " + object);
        // Only Integer payloads are taken as a trip ID. For version 1 this switches to riding
        // mode; for version 2 only transId and deviceId are updated.
        if (null != object && object instanceof Integer) {
            transId = (Integer) object;
            if (null != unLockManager) {
                deviceId = unLockManager.getGsmDevId();
            }

            if (deviceVersion != 2) {
                showRidingMode();
            }
        }
    }

    @Override
    public void onSuccess2(Object... objects) {
        // Ignores empty or non-Integer payloads; a result of 0 ends the ride and shows the trace.
        if (null == objects || null == objects[0] || !(objects[0] instanceof Integer)) {
            return;
        }
        Integer result = (Integer) objects[0];
        Logger.debug("BikeMapActivity", "onLockSucessfuly(Object... objects) :" + result);
        if (result == 0) {
            showTraceAndFinish();
        }
    }

    @Override
    public void onSuccess(Object... args) {
        ToastUtil.show(this, "resetMotor onSuccess");
    }

    @Override
    public void onError(ErrorInfo error) {
        // Shows the error text as a toast and takes no other action.
        ToastUtil.show(this, "resetMotor onFailed" + error);
    }

    /**
     * Created once in initMap; its results are handled by RegeocodeListener.
     */
    ReverseGeocoder reverseGeocoder;
}
