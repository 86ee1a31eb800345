// Stand-in for the lib_zxing QR-scanner library's CaptureFragment (not available here): a Fragment with
// no camera that shows the layout given through e.a(fragment, layout). decode(bitmap) stands for a frame
// the camera would see: it is read with zxing core and the callback set by a(f) gets the text, or a()
// when there is no code in it; like the library's scanner, it answers once.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment {
    private f callback;
    private boolean answered;

    public void a(f callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(e.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    /** Decodes the code in the picture and hands the text (or the failure) to the callback. */
    public void decode(Bitmap bitmap) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception notFound) {
            callback.a();
            return;
        }
        callback.a(bitmap, result.getText());
    }
}
