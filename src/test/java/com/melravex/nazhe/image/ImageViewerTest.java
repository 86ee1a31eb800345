/*
 * Writes a solid blue 300×200 PNG to external storage and signs in a rider. It then opens
 * ImageSkimActivity on that one path and checks the page counter. A long press and the dialog's
 * left button save the image, and the test checks that exactly one file holding blue pixels lands
 * in the app's image folder. Native graphics mode gives Bitmap encoding and decoding real pixel
 * data, which the colour check needs.
 */
package com.melravex.nazhe.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.melravex.communal.library.util.PathUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.image.ImageSkimActivity;
import com.melravex.nazhe.user.SignIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** U14 the full-screen image viewer with save (ImageSkimActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {
    @Test
    public void u14_viewAnImageFullScreenAndSaveIt() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            // no screen of the app opens the viewer: it is started as its callers would start it
            phone.deliver(new Intent(RuntimeEnvironment.getApplication(), ImageSkimActivity.class)
                    .putStringArrayListExtra("IAMGE_PATH", paths));
            // With one path the counter reads page "1" of "/1".
            assertTrue(phone.texts().containsAll(Arrays.asList("1", "/1")));
            ImageView page = (ImageView) ((ViewPager) phone.foreground().findViewById(R.id.skim_imgs_viewpager)).getChildAt(0);
            // The page's drawable arrives later, so the test polls until it is set before touching
            // the image.
            SignIn.until(phone, () -> page.getDrawable() != null);
            phone.waitMillis(500); // its fade-in
            // Down and up share the same downTime, so the view sees them as one gesture. The 800
            // ms between them makes it a long press rather than a tap.
            long down = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 200, 0));
            phone.waitMillis(800); // a long press asks to save
            page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 200, 0));
            phone.tap("dialogLeftBtn");
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved"));
            // listFiles gives null if the folder does not exist. The count of 1 also needs the
            // folder to be empty before the save.
            File[] saved = new File(PathUtil.getImageDir()).listFiles();
            assertEquals(1, saved.length);
            Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
            // JPEG is lossy, so the centre pixel is checked against thresholds (blue above 200,
            // red and green below 50) instead of an exact colour.
            int middle = image.getPixel(image.getWidth() / 2, image.getHeight() / 2); // what the viewer showed, as JPEG
            assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 50 && Color.green(middle) < 50);

            // Leaving the viewer must land on the map the rider signed in to.
            phone.tap("back_image");
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
        }
    }
}
