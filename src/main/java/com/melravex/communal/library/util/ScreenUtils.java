/*
 * Reads the screen's height and width in pixels from the display metrics of the context's
 * resources, looked up again on each call, so nothing is cached between calls.
 */
package com.melravex.communal.library.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
