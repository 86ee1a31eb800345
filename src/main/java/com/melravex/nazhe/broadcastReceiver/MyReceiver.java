/*
 * Handles push SDK broadcasts by action. A registration-id broadcast stores a non-empty id as the
 * push token in LoginCacheStore. A notification-opened broadcast starts LaunchActivity with each
 * key of the push's JSON extra copied in as a string extra. Every broadcast is first logged with
 * its extras rendered by bundleToString, and any other action is only logged.
 */
package com.melravex.nazhe.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.ui.LaunchActivity;
import com.melravex.nazhe.util.Logger;

import java.util.Iterator;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义接收器: keeps the registration id as the push token, and opens LaunchActivity
 * with the push's extras (msgType, msgUrl) when the user taps a notification.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras can return null, so each read below checks bundle first.
        Bundle bundle = intent.getExtras();
        Logger.log(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String registrationId = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // A missing or empty id leaves the stored push token unchanged.
            if (!TextUtils.isEmpty(registrationId)) {
                LoginCacheStore.getInstance(context).setPushToken(registrationId);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent launch = new Intent(context, LaunchActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context, which is not an
            // activity. CLEAR_TOP brings an existing LaunchActivity forward and finishes the
            // screens above it.
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String extra = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                try {
                    // For example, the extra {"msgType":2} gives the intent the extra msgType =
                    // "2", because optString turns each JSON value into a string.
                    JSONObject json = new JSONObject(extra);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        launch.putExtra(key, json.optString(key));
                    }
                } catch (Exception e) {
                    // Malformed JSON fails in the constructor, before any key is copied, so the
                    // launch goes ahead with no push extras.
                    Logger.log(TAG, "Get message extra JSON error!");
                }
            }
            // Runs whether or not the extra was present or valid, so tapping a notification always
            // opens the app.
            context.startActivity(launch);
        }
    }

    /** Every key and value of the bundle, one a line; the push's JSON extra key by key. */
    public static String bundleToString(Bundle bundle) {
        // Each entry starts with a line break, so a non-empty result begins with "\n", and a null
        // or empty bundle gives "".
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return sb.toString();
        }
        for (String key : bundle.keySet()) {
            // Bundle.getString returns null for a non-string value, so only a non-empty string
            // under the extra key is parsed; anything else goes to the generic branch.
            if (JPushInterface.EXTRA_EXTRA.equals(key) && !TextUtils.isEmpty(bundle.getString(key))) {
                try {
                    JSONObject json = new JSONObject(bundle.getString(key));
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String jsonKey = keys.next();
                        // Each JSON key gets its own line; for example, {"a":"1"} adds "key:<extra
                        // key>, value: [a - 1]".
                        sb.append("\nkey:").append(key).append(", value: [").append(jsonKey).append(" - ")
                                .append(json.optString(jsonKey)).append("]");
                    }
                } catch (Exception e) {
                    // When the text is not valid JSON, the raw string is printed instead.
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
                }
            } else {
                // bundle.get returns any value type, and append prints it through its string form,
                // including "null" for a null value.
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }
}
