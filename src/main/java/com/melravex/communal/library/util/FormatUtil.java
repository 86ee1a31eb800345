package com.melravex.communal.library.util;

import java.text.DecimalFormat;

public class FormatUtil {
    /** A byte count in MB with the given pattern, e.g. 1572864 with "#0.00" gives "1.50". */
    public static String formatSize(long bytes, String pattern) {
        return new DecimalFormat(pattern).format(bytes / (1024.0 * 1024.0));
    }
}
