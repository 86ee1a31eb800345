/*
 * Appends each message to one text file under the external storage root, with a millisecond
 * timestamp, and creates the folder on first use. The method is synchronized so that lines from
 * concurrent callers do not interleave.
 */
package com.melravex.blelibrary.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * BLE trace on external storage, written only while LOG_SD is on (the app turns it on for factory
 * users).
 */
public class FileUtils {
    public static boolean LOG_SD = false;

    private static final String LOG_FILE = "blelibrary/ble_log.txt";

    public static synchronized void printLogToSDCard(String msg) {
        if (!LOG_SD) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), LOG_FILE);
        File dir = file.getParentFile();
        // If the folder is missing and cannot be made, the message is dropped without any error.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode, so it grows across runs; write failures are printed
        // and swallowed.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
