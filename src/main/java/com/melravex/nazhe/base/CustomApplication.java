package com.melravex.nazhe.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.greendao.DaoMaster;
import com.melravex.greendao.DaoSession;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.tools.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: the login of this run, the greenDAO session, whether a screen is in front, and
 * the push and analytics SDKs started at launch.
 */
public class CustomApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static CustomApplication instance;
    private static DaoSession daoSession;

    /** Height of the status bar in px, measured by the first screen that gets the focus. */
    public static int statusBarHeight;

    private LoginResponseBean loginResponse;
    private String macAddress;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);

        JPushInterface.setDebugMode(AppConfig.DEBUG_ENABLED);
        JPushInterface.init(this);
        MobclickAgent.setCatchUncaughtExceptions(AppConfig.CRASH_REPORT_ENABLED);
    }

    public static CustomApplication getInstance() {
        return instance;
    }

    /** Opens the app database on the first call; later calls return the same session. */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // OpenHelper keeps the tables on a schema upgrade (its onUpgrade does nothing).
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "nazhe.db") {
            };
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static int getThemeColor() {
        return instance.getResources().getColor(R.color.colorTheme);
    }

    /** The measured height, else the system's status bar height. */
    public static int getStatusBarHeight() {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int id = instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? instance.getResources().getDimensionPixelSize(id) : 0;
    }

    public LoginResponseBean getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponseBean loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * The token-login params (device keys and the stored token), sent again when the server says
     * the session has lapsed.
     */
    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceName", Build.MANUFACTURER + Build.MODEL);
        params.put("deviceType", "3");
        params.put("deviceMac", getMacAddress());
        params.put("deviceSystem", Build.VERSION.RELEASE);
        String token = loginResponse == null ? null : loginResponse.getToken();
        if (TextUtils.isEmpty(token)) {
            LoginModel model = DbManager.getInstance(this).getLoggedInModel();
            token = model == null ? null : model.getTocken();
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }

    /** The device's network MAC address (read once), or "" when it cannot be read. */
    public String getMacAddress() {
        if (macAddress == null) {
            try {
                String json = AppUtil.getDeviceInfoJson(this);
                macAddress = json == null ? "" : new JSONObject(json).optString("mac", "").trim();
            } catch (Exception e) {
                macAddress = "";
            }
        }
        return macAddress;
    }

    /** Whether one of the app's screens is started (visible). */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
