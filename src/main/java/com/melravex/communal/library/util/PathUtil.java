package com.melravex.communal.library.util;

import android.os.Environment;

import java.io.File;

/** Where the app keeps its files on external storage (<ext>/nazhe/, as UpgradeFile). */
public class PathUtil {

    /** The image folder, created if needed; ends with a separator. */
    public static String getImageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "nazhe/image");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }
}
