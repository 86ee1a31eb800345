package com.melravex.communal.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small key-value store (one SharedPreferences file): the session, recent cities, the
 * last version check time and the like.
 */
public class LoginCacheStore {
    private static LoginCacheStore instance;
    private final SharedPreferences preferences;

    private LoginCacheStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("login_cache", Context.MODE_PRIVATE);
    }

    public static synchronized LoginCacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginCacheStore(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Whether the first-run guide has been shown. */
    public boolean isGuideShown() {
        return preferences.getBoolean("GUIDE_SHOWN", false);
    }

    public void setGuideShown() {
        preferences.edit().putBoolean("GUIDE_SHOWN", true).apply();
    }

    /** The logged-in user's id ("-1" after logout). */
    public void setUserId(String userId) {
        preferences.edit().putString("USER_ID", userId).apply();
    }

    /** The push service's token for this device (null until the push receiver has one). */
    public String getPushToken() {
        return preferences.getString("PUSH_TOKEN", null);
    }

    public void setPushToken(String token) {
        preferences.edit().putString("PUSH_TOKEN", token).apply();
    }
}
