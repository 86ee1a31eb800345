/*
 * Thin wrappers over android.util.Log that write nothing when AppConfig.LOG_ENABLED is false.
 * debug and d reach Log.d through log; print reaches Log.i through info.
 */
package com.melravex.nazhe.util;

import android.util.Log;

import com.melravex.nazhe.AppConfig;

/**
 * 日志输出, 受 AppConfig.LOG_ENABLED 控制
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, Object msg) {
        if (AppConfig.LOG_ENABLED) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, Object msg) {
        log(tag, msg);
    }

    public static void d(String tag, Object msg) {
        log(tag, msg);
    }

    public static void info(String tag, Object msg) {
        if (AppConfig.LOG_ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, Object msg) {
        info(tag, msg);
    }
}
