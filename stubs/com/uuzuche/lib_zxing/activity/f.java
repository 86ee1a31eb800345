// Stand-in for the lib_zxing QR-scanner library's result callback (obfuscated name "f"; not available
// here): a(bitmap, text) on a decoded code, a() when decoding failed.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public interface f {
    void a(Bitmap bitmap, String result);

    void a();
}
