/*
 * Displays a bitmap through a matrix built from two parts: baseMatrix fits the bitmap into the
 * view, and suppMatrix adds zoom and pan. getImageViewMatrix multiplies them, and the result goes
 * to setImageMatrix after each change. showBitmap needs a laid-out view, so before layout it
 * stores itself and onLayout replays it. Each later layout refits the base part to the new size.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a bitmap fitted into the view (base matrix) and lets subclasses zoom and
 * pan it (supplementary matrix, scale 1 = fitted, up to 4).
 */
class ImageViewTouchBase extends ImageView {
    /** The bitmap on show; getBitmap() is null when none is. */
    static class DisplayedBitmap {
        private Bitmap bitmap;

        Bitmap getBitmap() {
            return bitmap;
        }
    }

    static final float MAX_ZOOM = 4f;

    final DisplayedBitmap bitmapDisplayed = new DisplayedBitmap();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final Handler handler = new Handler();
    private Runnable onLayoutRunnable;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through the matrix passed to setImageMatrix
        // instead of fitting the image itself.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pending call is cleared before it runs, so it runs only once.
        Runnable pending = onLayoutRunnable;
        if (pending != null) {
            onLayoutRunnable = null;
            pending.run();
        }
        // Refitting after every layout keeps the bitmap fitted when the size changes; suppMatrix
        // is left as it was.
        if (bitmapDisplayed.getBitmap() != null) {
            fitBase(bitmapDisplayed.getBitmap());
            setImageMatrix(getImageViewMatrix());
        }
    }

    /** Shows the bitmap fitted into the view; resetZoom drops any zoom and pan. */
    void showBitmap(final Bitmap bitmap, final boolean resetZoom) {
        // Without a width the fit cannot be computed. Only the latest deferred call is kept,
        // because each one replaces onLayoutRunnable.
        if (getWidth() <= 0) {
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    showBitmap(bitmap, resetZoom);
                }
            };
            return;
        }
        setImageBitmap(bitmap);
        bitmapDisplayed.bitmap = bitmap;
        if (bitmap != null) {
            fitBase(bitmap);
        } else {
            baseMatrix.reset();
        }
        if (resetZoom) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    void clearBitmap() {
        setImageBitmap(null);
        bitmapDisplayed.bitmap = null;
    }

    private void fitBase(Bitmap bitmap) {
        // The bitmap is scaled to fit both sides, but never more than 3 times. A 400x300 bitmap in
        // a 1080x1920 view gets min(2.7, 6.4) = 2.7, then is centred 555 pixels down.
        float scale = Math.min(Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()), 3f);
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    Matrix getImageViewMatrix() {
        // displayMatrix is reused, so the returned matrix changes on the next call; a caller that
        // keeps it must copy it.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The zoom over the fitted size. */
    float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the x scale is read, which holds while suppMatrix is scaled evenly on both axes, as
        // zoomTo does.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image so it is centred where it is smaller than the view, and leaves no gap at an
     * edge where it is larger.
     */
    void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float dx = horizontal ? shift(rect.left, rect.right, getWidth()) : 0;
        float dy = vertical ? shift(rect.top, rect.bottom, getHeight()) : 0;
        translateImage(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    private static float shift(float start, float end, int size) {
        // An image 500 wide at left 100 in a 1000-wide view is smaller than the view, so it moves
        // (1000-500)/2 - 100 = 150 to sit at 250. A wider image with left 30 moves back by 30.
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.max(1f, Math.min(scale, MAX_ZOOM));
        // The new scale is applied as a ratio of the current one: going from 2 to 3 posts a factor
        // of 1.5 around the given point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /** Zooms step by step over durationMs. */
    void zoomToAnimated(final float scale, final float centerX, final float centerY, final float durationMs) {
        final float startScale = getScale();
        final long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // t is the share of the duration that has passed, from 0 to 1. The scale is
                // interpolated linearly, and the step posts itself again until t reaches 1.
                float t = Math.min(durationMs, SystemClock.uptimeMillis() - start) / durationMs;
                zoomTo(startScale + (scale - startScale) * t, centerX, centerY);
                if (t < 1f) {
                    handler.post(this);
                }
            }
        });
    }

    protected void translateImage(float deltaX, float deltaY) {
        // This only changes suppMatrix; callers must call setImageMatrix afterwards, as panBy and
        // center do.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    void panBy(float dx, float dy) {
        translateImage(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
