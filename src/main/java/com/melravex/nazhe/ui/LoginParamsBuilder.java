/*
 * Turns the key-query reply into login request parameters. call casts the item, and
 * buildRequestParams caches any returned key string under CryptKey. It then fills a map with
 * device, location, city and token fields, taking the token from the LoginModel given at
 * construction.
 */
package com.melravex.nazhe.ui;

import android.os.Build;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.module.CitySelect.CityQuery;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.map.LocationHelper;

import java.util.HashMap;

import rx.functions.Func1;

/**
 * 登录的参数构建器；
 */

class LoginParamsBuilder implements Func1 {
    final LaunchActivity activity;
    final LoginModel loginModel;

    LoginParamsBuilder(LaunchActivity launchActivity, LoginModel loginModel) {
        this.activity = launchActivity;
        this.loginModel = loginModel;
    }

    @Override
    public Object call(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        return buildRequestParams(info);
    }

    public HashMap<String, String> buildRequestParams(MelraVexNetInfo melraVexNetInfo) {
        if (melraVexNetInfo != null) {
            // A reply without a result leaves the CryptKey already cached unchanged.
            if (melraVexNetInfo.getResult() != null) {
                String secretString = melraVexNetInfo.getResult().getAsString();
                LoginCacheStore.getInstance(activity).putString("CryptKey", secretString);
            } else {
                LoginCacheStore.getInstance(activity).getString("CryptKey", "");
            }
        }

        HashMap<String, String> params = new HashMap<>();
        // Any exception while filling the map is logged, and the partly filled map is still
        // returned, so the login goes ahead with fewer fields.
        try {
            params.put("deviceName", Build.MANUFACTURER + Build.MODEL);
            params.put("deviceType", "3");
            params.put("deviceMac", CustomApplication.getInstance().getMacAddress());
            // Longitude is taken from index 2 of the location cache and latitude from index 1.
            params.put("gpsLong", LocationHelper.getInstance(activity).getLocationCache()[2]);
            params.put("gpsLat", LocationHelper.getInstance(activity).getLocationCache()[1]);
            params.put("deviceSystem", Build.VERSION.RELEASE);
            // The city name cached under LOCATION_CITY, defaulting to 深圳, is turned into a code by
            // CityQuery.
            params.put("cityCode", CityQuery.getCityCode(activity, LoginCacheStore.getInstance(activity).getString("LOCATION_CITY", "深圳")));
            params.put("token", loginModel.getTocken());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
