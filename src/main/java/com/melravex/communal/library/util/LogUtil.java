package com.melravex.communal.library.util;

import android.util.Log;

public class LogUtil {
    /** Logs String.valueOf(msg) at debug level. */
    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
