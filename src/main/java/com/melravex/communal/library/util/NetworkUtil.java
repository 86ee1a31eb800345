/*
 * Answers connectivity questions from the active network reported by ConnectivityManager; both
 * checks go through activeNetwork and give false when there is no manager or no active network.
 */
package com.melravex.communal.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /** True when some network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is still connecting counts here, so this can be true before data can
        // flow; isNetworkConnected is the stricter check.
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when some network is connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
