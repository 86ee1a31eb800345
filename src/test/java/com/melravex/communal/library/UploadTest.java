/*
 * Uploads one small file through UploadManager to the local BackendServer and checks the round
 * trip. The observer gets a successful MelraVexNetInfo whose result is a JSON array of stored
 * names. Downloading IMAGE_URL plus the first name returns the same bytes. Wait.backend() runs
 * first so AppConfig picks up the server's URL.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.MimeTypeMap;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.upload.UploadManager;
import com.melravex.communal.library.util.AppConfig;
import com.melravex.communal.library.util.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observer;

/** L8: multi-file upload (UploadManager) to the backend stand-in; the image host serves the file. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Test
    public void uploadsAFileThatTheImageHostThenServes() throws Exception {
        Wait.backend();
        Application app = RuntimeEnvironment.getApplication();
        // the device's extension table; Robolectric's starts empty
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // The bytes are not image data. They are compared byte for byte after download, so the
        // upload must be stored unchanged.
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        File file = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        final AtomicReference<MelraVexNetInfo> result = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        // The extra-parameter map is empty. The callbacks may arrive on another thread, so each
        // outcome is stored in an AtomicReference for the test thread to read.
        UploadManager.getInstance(app).uploadFilesWithRetry(paths, new HashMap<String, String>(), new Observer<MelraVexNetInfo>() {
            @Override
            public void onNext(MelraVexNetInfo info) {
                result.set(info);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onCompleted() {
            }
        });
        // Wait.until pumps the main looper, where results from background threads land, and fails
        // after ten seconds.
        Wait.until(() -> result.get() != null || error.get() != null);

        assertNull(error.get());
        // The result's toString() is the failure message, so a server error shows up in the test
        // report.
        assertTrue(result.get().toString(), result.get().isSuccess());
        String name = result.get().getResult().getAsJsonArray().get(0).getAsString();
        // The stored name keeps the .jpg extension of the uploaded file.
        assertTrue(name, name.endsWith(".jpg"));
        assertArrayEquals(bytes, HttpUtil.download(AppConfig.IMAGE_URL + name).bytes());
    }
}
