/*
 * Filters each AMap location fix for the riding popup. Successful fixes are forwarded to the
 * popup's ArgsCallback, then uploaded only if they are fast enough and, when GPS is on, only if
 * they came from GPS.
 */
package com.melravex.nazhe.widget;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.AppConfig;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.util.Logger;

class RidingLocationListener implements AMapLocationListener {
    final RidingDataPopup owner;

    RidingLocationListener(RidingDataPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.log("PopWinRefreshRiddingData", "onLocationChanged=========aMapLocation:" + aMapLocation);


        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {//定位成功

            if (owner.listener != null) {
                owner.listener.dispatch(aMapLocation);
            }

            // The minimum speed comes from the login cache, with AppConfig.SCALE_RATIO used both
            // as the default and as the fallback when the stored text won't parse.
            String gpsMinSpeed = LoginCacheStore.getInstance(owner.activity).getString("LOCK_V2_GPS_MIN_SPEED", "" + AppConfig.SCALE_RATIO);

            float gpsSpeed;

            try {
                gpsSpeed = Float.parseFloat(gpsMinSpeed);
            } catch (NumberFormatException e) {
                gpsSpeed = AppConfig.SCALE_RATIO;

                e.printStackTrace();
            }

            Logger.log("PopWinRefreshRiddingData", "isGpsOpen:" + LocationHelper.isGpsOpen(owner.activity));
            Logger.log("PopWinRefreshRiddingData", "aMapLocation.getLocationType():" + aMapLocation.getLocationType());


            // With a minimum of 1.0, a fix at 0.8 is dropped. A fix at 2.0 is uploaded when GPS is
            // off, but with GPS on only if its type is LOCATION_TYPE_GPS. A NaN speed fails the >=
            // test and is dropped.
            if (!(aMapLocation.getSpeed() >= gpsSpeed)) { //判断定位的速度，小于配置的最小速度时，不更新数据
            } else if (LocationHelper.isGpsOpen(owner.activity)) {//如果GPS打开
                if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {//GPS定位成功
                    owner.uploadLocation(aMapLocation);

                }

            } else {
                owner.uploadLocation(aMapLocation);
            }

        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            if (aMapLocation != null) {
                // Failed fixes are only logged; nothing is forwarded or uploaded.
                Logger.log("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }


        }
    }


}
