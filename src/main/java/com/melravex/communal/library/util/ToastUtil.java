/*
 * Shows short toasts, either from a ready string or from a string resource that showRes looks up
 * through the same context.
 */
package com.melravex.communal.library.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(Context context, int stringId) {
        show(context, context.getString(stringId));
    }
}
