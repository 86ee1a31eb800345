package com.melravex.nazhe.ui.regist_verify_pay;

import android.os.Build;

import com.melravex.communal.library.module.CitySelect.CityQuery;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.map.LocationHelper;

import java.util.HashMap;

import rx.functions.Func1;

/**
 * Builds the body of the SMS login (firstLogin): telephone, code and zone, plus the same device
 * keys the token login sends.
 */
class RegisterParamsFunc implements Func1 {

    final SmsLoginFt fragment;

    RegisterParamsFunc(SmsLoginFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object o) {
        return buildRequestParams((MelraVexNetInfo) o);
    }

    public HashMap<String, String> buildRequestParams(MelraVexNetInfo melraVexNetInfo) {
        // A fetched key replaces the cached CryptKey; a failed reply leaves the cache as it is.
        CryptKeyManager.getInstance().handleCryptKeyResponse(melraVexNetInfo);

        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", fragment.binding.phoneInput.getText().toString());
        params.put("code", fragment.binding.codeInput.getText().toString());
        params.put("zone", "86");
        // Any exception stops the filling of the device keys; the login still goes out.
        try {
            params.put("deviceName", Build.MANUFACTURER + Build.MODEL);
            params.put("deviceType", "3");
            params.put("deviceMac", CustomApplication.getInstance().getMacAddress());
            // The location cache holds longitude at index 2 and latitude at index 1.
            params.put("gpsLong", LocationHelper.getInstance(fragment.getActivity()).getLocationCache()[2]);
            params.put("gpsLat", LocationHelper.getInstance(fragment.getActivity()).getLocationCache()[1]);
            params.put("deviceSystem", Build.VERSION.RELEASE);
            params.put("cityCode", CityQuery.getCityCode(fragment.getActivity(),
                    LoginCacheStore.getInstance(fragment.getActivity()).getString("LOCATION_CITY", "深圳")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
