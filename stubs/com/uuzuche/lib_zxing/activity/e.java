// Stand-in for the lib_zxing QR-scanner library's helper (obfuscated name "e"; not available here):
// a(fragment, layout) gives a CaptureFragment the app's own scanner layout; a(boolean) switches the
// torch, which does nothing here because the stand-in has no camera.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;

public class e {
    static final String LAYOUT_ID = "layout_id";

    public static void a(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    public static void a(boolean torchOn) {
    }
}
