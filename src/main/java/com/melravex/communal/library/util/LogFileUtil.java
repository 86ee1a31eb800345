package com.melravex.communal.library.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** The app's log file on external storage: one file a day, <ext>/nazhe/log/yyyy-MM-dd.txt. */
public class LogFileUtil {

    /** Appends the message as one line, after the time; a failed write is only logged. */
    public static synchronized void write(String message) {
        long now = System.currentTimeMillis();
        File dir = new File(Environment.getExternalStorageDirectory(), "nazhe/log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LogUtil.log("LogFileUtil", "no log folder " + dir);
            return;
        }
        File file = new File(dir, DateUtil.format(DateUtil.DATE_FORMAT, now) + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(DateUtil.format(DateUtil.DATE_TIME_PATTERN, now) + " " + message + "\n");
        } catch (IOException e) {
            LogUtil.log("LogFileUtil", "write failed: " + e.getMessage());
        }
    }
}
