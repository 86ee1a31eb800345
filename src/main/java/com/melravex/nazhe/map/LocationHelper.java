/*
 * Gets device positions in two ways and caches the latest coordinates. The first way uses the
 * platform GPS provider, whose fixes reach GpsLocationListener and then convertToAmapLocation for
 * conversion, caching and forwarding to the current listener. The second uses AMap location
 * clients, either one-shot or repeating. The shared instance holds the active client, the platform
 * LocationManager with its single GPS listener, the caller's listener, and the isGettingGps flag
 * that blocks overlapping GPS requests until a fix arrives. stopLocation undoes both paths.
 */
package com.melravex.nazhe.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.util.Logger;

/**
 * 定位地址帮助对象.
 *
 */
public class LocationHelper {
    private static LocationHelper INSTANCE;

    /**
     * Creates the single instance lazily. The context passed on the first call is kept for its
     * lifetime, and contexts passed later are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LocationHelper(context);
       }
        return INSTANCE;
    }


    private LocationHelper(Context context) {
        this.context = context;

    }

    /**
     * 获取定位信息的缓存
     */
    public String[] getLocationCache() {
        // Each value has its own default: an empty city and "0.0" for both coordinates when
        // nothing is cached. The coordinates are the strings that convertToAmapLocation writes.
        String locationCity = LoginCacheStore.getInstance(context).getString("LOCATION_CITY", "");
        String locationLatitude = LoginCacheStore.getInstance(context).getString("LOCATION_LATITUDE", "0.0");
        String locationLongitude = LoginCacheStore.getInstance(context).getString("LOCATION_LONGITUDE", "0.0");
        return new String[]{locationCity, locationLatitude, locationLongitude};
    }

    /**
     * This is the context from the first getInstance call, used for system services, AMap clients
     * and the cache store.
     */
    Context context;
    /**
     * Holds the most recently started AMap client, from either requestAmapLocation or
     * startIntervalLocation, and stopLocation stops only this one.
     */
    private AMapLocationClient locationClient;
    /**
     * Holds the repeating client from startIntervalLocation, so the next call can stop it before
     * starting another.
     */
    private AMapLocationClient intervalClient;
    /**
     * This is the listener that convertToAmapLocation forwards converted GPS fixes to, and it is
     * null after stopLocation.
     */
    private AMapLocationListener locationListener;

    /**
     * A main-thread handler that schedules the GPS retry task.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private LocationListener gpsListener;
    /**
     * Set when a GPS request starts and cleared by GpsLocationListener on the first fix. While it
     * is true, a getLocationRealTimeByGps call with GPS on does nothing, not even store its
     * listener.
     */
    boolean isGettingGps = false;

    /**
     * 使用GPS定位并计算
     */
    public void getLocationRealTimeByGps(final AMapLocationListener realTimeListener) {
        Logger.debug(LocationManager.class.getSimpleName(), "getLocationRealTimeByGps");
        Logger.debug(LocationManager.class.getSimpleName(), "mIsGettingGps:"+isGettingGps);
        //通过GPS定位
        if (isGpsOpen(context)) {
            Logger.debug(LocationManager.class.getSimpleName(), "LocationManager.isGpsOpen(mContext):true");
            //没有正在进行的GPS定位时才发起新的定位
            if (!isGettingGps) {
                isGettingGps = true;
                // Removing updates for the earlier listener before replacing it keeps at most one
                // GPS listener registered by this class.
                if (locationManager != null && gpsListener != null) {
                    Logger.info("LocationManager", "释放上一个设备gps定位请求");
                    locationManager.removeUpdates(gpsListener);
                }
                locationListener = realTimeListener;
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                gpsListener = new GpsLocationListener(this);
                // minTime is Integer.MAX_VALUE milliseconds, about 24.8 days, and minDistance 0
                // sets no distance condition.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Integer.MAX_VALUE, 0, gpsListener);
                handler.postDelayed(new LocationRetryTask(this, realTimeListener), 1000 * 3);//3秒重试
            }
        } else {
            //如果无GPS,直接使用高德定位
            requestAmapLocation(realTimeListener);
        }
    }

    /**
     * 调用高德地图进行定位
     *
     * @param realTimelistener
     */
    public void requestAmapLocation(final AMapLocationListener realTimelistener) {
        // Each call builds a new client and stores it in locationClient. With once-location set,
        // the client delivers a single high-accuracy fix to the ResettingLocationListener wrapper.
        AMapLocationListener aMapLocationListener = new ResettingLocationListener(this, realTimelistener);
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(aMapLocationListener);//设置监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置模式
        mLocationOption.setInterval(2000L);//设置间隔
        mLocationOption.setOnceLocation(true);
        locationClient.setLocationOption(mLocationOption);//设置属性
        locationClient.startLocation();//开启
    }


    /**
     * 按指定间隔和模式开启高德连续定位
     */
    public void startIntervalLocation(long intervalTime, AMapLocationClientOption.AMapLocationMode aMapLocationMode, AMapLocationListener realTimelistener) {
        // The previous repeating client is stopped first, so at most one client started by this
        // method reports at a time.
        LocationCacheListener aMapLocationListener = new LocationCacheListener(this, realTimelistener);
        if (intervalClient != null) {
            intervalClient.stopLocation();
        }
        locationClient = new AMapLocationClient(context);
        // The new client is stored in both fields, so stopLocation stops it until another client
        // replaces locationClient.
        intervalClient = locationClient;
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(aMapLocationListener);

        //可以选择定位模式
        Logger.info("LocationManager", "mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode):" + aMapLocationMode);
        mLocationOption.setLocationMode(aMapLocationMode);//设置模式
        mLocationOption.setInterval(intervalTime);
        locationClient.setLocationOption(mLocationOption);
        locationClient.startLocation();//开启
    }

    public void stopLocation() {
        if (locationClient != null) {
            Logger.info("LocationManager", "停止高德定位");
            locationClient.stopLocation();//停止
        }
        if (locationManager != null && gpsListener != null) {
            Logger.info("LocationManager", "释放设备的GPS");
            locationManager.removeUpdates(gpsListener);
        }
        // With the listener cleared, convertToAmapLocation stops forwarding any fix that still
        // arrives.
        locationListener = null;
    }

    /**
     * Drops the last character only when the name is longer than 2 characters and ends with "市".
     * For example, "北京市" becomes "北京", and "沙市" stays as it is.
     */
    public static String trimCityName(String cityName) {
        // A null name is returned as null.
        if (!TextUtils.isEmpty(cityName) && cityName.length() > 2 && cityName.endsWith("市"))
            return cityName.substring(0, cityName.length() - 1);
        else
            return cityName;
    }

    public String getCityCode(final Context context) {
        // Reads the cached city code through the context that was passed in, and an empty string
        // means none has been stored.
        return LoginCacheStore.getInstance(context).getString("LOCATION_CITY_CODE", "");
    }


    /**
     * 检查GPS是否打开
     *
     * @param context
     * @return true 打开 false 没有打开
     */
    public static final boolean isGpsOpen(final Context context) {
        // Any exception, such as a missing location service, is logged and reported as GPS off,
        // which sends getLocationRealTimeByGps down the AMap path.
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGpsProviderEnabled) {
                Logger.info("LocationManager", "isGpsOpen:" + isGpsProviderEnabled);
                return true;
            } else {
                Logger.info("LocationManager", "isGpsOpen:false");
                return false;
            }
        } catch (Exception e) {
            Logger.info("LocationManager", "isGpsOpen,Exception:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public AMapLocation convertToAmapLocation(Location location) {
        Logger.debug("LocationManager", "坐标转化");
        //坐标系转换类
        CoordinateConverter converter = new CoordinateConverter(context);
        // Marks the input as raw GPS coordinates, so convert returns them in the coordinate system
        // AMap uses.
        converter.from(CoordinateConverter.CoordType.GPS);
        LatLng mlatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Logger.info("LocationManager", "转换之前的经纬度:Lat=" + location.getLatitude() + ",Long=" + location.getLongitude());
        converter.coord(mlatLng);
        LatLng latLng = converter.convert();
        // The AMap location is built from the platform Location, and then its latitude, longitude
        // and type are overwritten with the converted values.
        AMapLocation aMapLocation = new AMapLocation(location);
        aMapLocation.setLatitude(latLng.latitude);
        aMapLocation.setLongitude(latLng.longitude);
        aMapLocation.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        Logger.info("LocationManager", "转换之后的经纬度:Lat=" + aMapLocation.getLatitude() + ",Long=" + aMapLocation.getLongitude());
        // The coordinates are cached as String.valueOf text, which getLocationCache returns. The
        // city is not written here.
        LoginCacheStore.getInstance(context).putString("LOCATION_LATITUDE", String.valueOf(aMapLocation.getLatitude()));
        LoginCacheStore.getInstance(context).putString("LOCATION_LONGITUDE", String.valueOf(aMapLocation.getLongitude()));
        if (locationListener != null) {
            Logger.info("LocationManager", "把转换后的经纬度抛给上层的接口");
            locationListener.onLocationChanged(aMapLocation);
        }
        return aMapLocation;
    }


    /**
     * GPS定位
     *
     * @param period 定位时间周期
     */
    public void startGpsLocation(final long period, AMapLocationListener realTimelistener) {

        Logger.debug("LocationManager", "gpsLocation(final long period)");
        // There is no isGpsOpen check and no isGettingGps guard here. Updates for the previous
        // gpsListener are removed before it is replaced.
        if (locationManager != null && gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        // Replaces the caller's listener even while another GPS request is running. period is
        // passed as minTime in milliseconds, and no distance condition is set.
        locationListener = realTimelistener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsListener = new LocationListenerAdapter(this);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, period, 0, gpsListener);
    }

}
