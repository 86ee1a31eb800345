/*
 * Draws its drawable through baseMatrix, then zoomMatrix on top for zoom and pan. fit recomputes
 * baseMatrix whenever the drawable or the view size changes. Every touch event goes to the scale
 * and gesture detectors, whose listeners act through zoom and reset. onTouchEvent itself pans a
 * zoomed image by the finger's movement, and scale records the factor zoom last applied.
 */
package com.melravex.communal.library.module.SkimImage;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image page of the viewer: fitted into the view, pinch to zoom (1 to 4 times), double tap to
 * zoom in or back, drag to move a zoomed image; a long press tells the activity (onReady).
 */
public class ZoomImageView extends ImageView {
    enum State {INIT, ZOOM}

    static final float MAX_SCALE = 4f;

    final BaseSkimImageActivity activity;
    float scale = 1.0f;
    State state = State.INIT;
    float doubleTapScale = 2.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ZoomImageView(BaseSkimImageActivity activity) {
        super(activity);
        this.activity = activity;
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(activity, new ZoomGestureListener(this));
        scaleDetector = new ScaleGestureDetector(activity, new ZoomScaleListener(this));
    }

    boolean isZoomed() {
        return scale > 1.0f;
    }

    /** Back to the fitted image. */
    void reset() {
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Zooms by factor around (x, y), keeping the scale between 1 and MAX_SCALE. */
    void zoom(float x, float y, float factor) {
        // At scale 3, a factor of 2 gives 6, which is clamped to 4, so the matrix is scaled by 4/3
        // around (x, y).
        float target = Math.max(1.0f, Math.min(scale * factor, MAX_SCALE));
        zoomMatrix.postScale(target / scale, target / scale, x, y);
        scale = target;
        state = scale > 1.0f ? State.ZOOM : State.INIT;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable of known size or a laid-out view, the base part stays the identity.
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The whole drawable is fitted and centred, with no cap on enlargement.
            float fit = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(),
                    getHeight() / (float) drawable.getIntrinsicHeight());
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and panning is skipped while a pinch is running so two
        // fingers do not also drag.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isZoomed() && !scaleDetector.isInProgress()) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        // The last position is stored on every event, including the first touch, so the first move
        // is measured from where the finger went down.
        lastX = event.getX();
        lastY = event.getY();
        // A zoomed image keeps the drag from the pager.
        getParent().requestDisallowInterceptTouchEvent(isZoomed());
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
