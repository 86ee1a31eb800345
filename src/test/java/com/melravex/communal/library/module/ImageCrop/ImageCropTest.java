/*
 * Feeds BaseCropActivity a 400x300 solid red PNG with a 1:1 aspect and a 100x100 output. It checks
 * the first crop box, then crops and decodes the file reported to onCropResult. Native graphics
 * mode makes the bitmaps hold real pixels when they are compressed, decoded and sampled.
 */
package com.melravex.communal.library.module.ImageCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.melravex.communal.library.Wait;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** L5: image crop (BaseCropActivity): the first box, the crop, the JPEG and its path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {
    /**
     * Returns null for the top view and keeps the path passed to onCropResult for the test to
     * open.
     */
    public static class CropActivity extends BaseCropActivity {
        String result;

        @Override
        protected View getTopView() {
            return null;
        }

        @Override
        protected void onCropResult(String path) {
            result = path;
        }
    }

    @Test
    public void cropsTheBoxToTheOutputSizeAndReportsTheFile() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // aspectX and aspectY make the box square; outputX and outputY set the size of the saved
        // image.
        Intent intent = new Intent().setData(Uri.fromFile(file))
                .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 100).putExtra("outputY", 100);
        final CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The highlight box appears asynchronously after the image loads, so the looper is pumped
        // until it exists.
        Wait.until(() -> activity.highlightView != null);
        // the first box: 4/5 of the shorter side, square, centred
        assertEquals(240, activity.highlightView.getCropRect().width());
        assertEquals(240, activity.highlightView.getCropRect().height());

        activity.performCrop();
        // The result path arrives asynchronously; the looper is pumped until onCropResult has set
        // it.
        Wait.until(() -> activity.result != null);
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(activity.result)) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // The 240-pixel box is scaled down to the requested 100x100.
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // JPEG compression shifts colours slightly, so the centre pixel is tested against
        // thresholds rather than for exact red.
        int pixel = cropped.getPixel(50, 50);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
    }
}
