/*
 * Copies one file's bytes into another in 8 KB chunks, with both streams closed whatever happens;
 * on an IO error it logs the error and deletes the partly written target.
 */
package com.melravex.communal.library.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Copies source to target (replacing it); false, with nothing left at target, when it fails. */
    public static boolean copy(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end and may fill less than the buffer, so only the first n
            // bytes are written.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.log("FileUtil", "copy failed: " + e.getMessage());
            // Deleting here means a failed copy leaves no half-written target; whether the delete
            // worked is not checked.
            target.delete();
            return false;
        }
    }
}
