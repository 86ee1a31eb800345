/*
 * Starts the image viewer with two image paths and a start position, then checks its pager, its
 * page counter, the zoom reset on double tap and the long-press hook. SkimActivity is a minimal
 * subclass whose onReady only sets a flag, which lets the test see that a long press reached the
 * activity.
 */
package com.melravex.communal.library.module.SkimImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L6: the image viewer (BaseSkimImageActivity): pages, counter, zoom, long press. */
@RunWith(RobolectricTestRunner.class)
public class SkimImageTest {
    /**
     * Supplies no top view and records in ready that onReady was called.
     */
    public static class SkimActivity extends BaseSkimImageActivity {
        boolean ready;

        @Override
        public View createTopView() {
            return null;
        }

        @Override
        public void onReady() {
            ready = true;
        }
    }

    @Test
    public void pagesThroughTheImagesWithACounter() {
        // Only the paths go into the intent, and the pager is expected to hold one page for each
        // path.
        String dir = Environment.getExternalStorageDirectory().getPath();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(new File(dir, "a.jpg").getPath());
        paths.add(new File(dir, "b.jpg").getPath());
        // POSITION 1 selects the second of the two paths, so the counter is expected to read "2"
        // over "/2", counting from one.
        Intent intent = new Intent().putStringArrayListExtra("IAMGE_PATH", paths).putExtra("POSITION", 1);
        SkimActivity activity = Robolectric.buildActivity(SkimActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(IdResources.skim_imgs_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", ((TextView) activity.findViewById(IdResources.skim_current_image)).getText().toString());
        assertEquals("/2", ((TextView) activity.findViewById(IdResources.skim_total_images)).getText().toString());
        // Going back to item 0 turns the counter to "1", which shows that the counter follows the
        // pager's current item.
        pager.setCurrentItem(0);
        assertEquals("1", ((TextView) activity.findViewById(IdResources.skim_current_image)).getText().toString());

        ZoomImageView page = (ZoomImageView) pager.getChildAt(0);
        page.zoom(10, 10, 2f);
        assertTrue(page.isZoomed());
        // The handler is called with a null event, so this passes only if onDoubleTap and
        // onLongPress never read it; the double tap must bring a 2x zoom back to a scale of
        // exactly 1.
        new ZoomGestureListener(page).onDoubleTap(null);
        assertEquals(1f, page.scale, 0f);
        new ZoomGestureListener(page).onLongPress(null);
        assertTrue(activity.ready);
    }
}
