package com.melravex.blelibrary.utils;

import android.util.Log;

/**
 * Library log, switched for the whole process by LOG (the controllers' setLogSwith).
 */
public class LOGUtil {
    public static boolean LOG = true;

    public static void e(String tag, String msg) {
        if (LOG) {
            // Log rejects a null message, and exception messages may be null.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
