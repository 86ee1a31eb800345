/*
 * Computes the starting crop box from the source bitmap's size and the activity's aspect values.
 * It then posts a step to the main handler that builds the HighlightView over the image view and
 * records it in activity.highlightView.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Background step of startCrop: works out the first crop box (centred, 4/5 of the shorter side,
 * with the aspectX:aspectY ratio when both are set) and puts it on the image on the main thread.
 */
class CropExecuteRunnable implements Runnable {
    final BaseCropActivity activity;

    CropExecuteRunnable(BaseCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int width = activity.sourceBitmap.getWidth();
        int height = activity.sourceBitmap.getHeight();
        final Rect imageRect = new Rect(0, 0, width, height);
        // Both sides start at four fifths of the shorter side. For a 1000x600 bitmap with aspect
        // 16:9, the width stays 480 and the height becomes 480*9/16 = 270.
        float cropWidth = Math.min(width, height) * 4 / 5f;
        float cropHeight = cropWidth;
        final boolean keepAspect = activity.aspectX != 0 && activity.aspectY != 0;
        if (keepAspect) {
            if (activity.aspectX > activity.aspectY) {
                cropHeight = cropWidth * activity.aspectY / activity.aspectX;
            } else {
                cropWidth = cropHeight * activity.aspectX / activity.aspectY;
            }
        }
        // Centring that 480x270 box in 1000x600 puts its left at 260 and its top at 165.
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        final RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
        // The view work runs on the main thread, and highlightView stays null until the box is
        // attached.
        activity.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HighlightView highlight = new HighlightView(activity.imageView);
                highlight.setup(activity.imageView.getImageMatrix(), imageRect, cropRect, keepAspect);
                highlight.focused = true;
                activity.imageView.addHighlightView(highlight);
                activity.highlightView = highlight;
            }
        });
    }
}
