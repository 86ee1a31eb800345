/*
 * Holds the crop box in bitmap pixels and draws it on screen through a copy of the image view's
 * matrix. Touch code asks getHit which part of the box is under the finger, then passes each drag
 * to handleMotion. handleMotion turns screen pixels into bitmap pixels and either moves or grows
 * the box, clamping it to the bitmap. Each change goes through update, which recomputes drawRect
 * and invalidates the view. setup must come first, since the matrix and rectangles start null.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop box over the image. cropRect is in bitmap pixels, drawRect the same box on screen
 * (through matrix, the image view's matrix). Dragging inside moves it, dragging an edge resizes it,
 * keeping its aspect ratio when asked, always inside the bitmap.
 */
class HighlightView {
    /**
     * Each flag is a separate bit, so a corner hit carries two edges at once: left plus top gives
     * 10. GROW_NONE and MOVE are only returned alone.
     */
    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 2;
    static final int GROW_RIGHT_EDGE = 4;
    static final int GROW_TOP_EDGE = 8;
    static final int GROW_BOTTOM_EDGE = 16;
    static final int MOVE = 32;

    enum ModifyMode {None, Move, Grow}

    final View view;
    Matrix matrix;
    RectF cropRect;
    Rect drawRect;
    boolean focused;

    private RectF imageRect;
    private boolean maintainAspectRatio;
    private float initialAspectRatio;
    private ModifyMode mode = ModifyMode.None;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outsidePaint = new Paint();

    HighlightView(View view) {
        this.view = view;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3f);
        outlinePaint.setColor(Color.parseColor("#ffffa000"));
        outsidePaint.setColor(Color.parseColor("#99000000"));
    }

    void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        // The matrix is copied, so later changes to the view's matrix reach the box only if this
        // field is replaced and update is called.
        this.matrix = new Matrix(m);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspectRatio;
        // The ratio is fixed from the first box: a 480x270 box keeps width/height at about 1.78
        // through every resize.
        this.initialAspectRatio = cropRect.width() / cropRect.height();
        this.drawRect = computeLayout();
    }

    void setMode(ModifyMode mode) {
        // The view is redrawn only when the mode actually changes.
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /** Which part of the box is at (x, y) on screen: MOVE inside, edge flags near an edge. */
    int getHit(float x, float y) {
        Rect r = computeLayout();
        // A touch within 20 screen pixels of an edge line, and inside that edge's span widened by
        // the same margin, counts as hitting that edge.
        final float slop = 20f;
        int hit = 0;
        boolean vertical = y >= r.top - slop && y < r.bottom + slop;
        boolean horizontal = x >= r.left - slop && x < r.right + slop;
        if (Math.abs(r.left - x) < slop && vertical) {
            hit |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < slop && vertical) {
            hit |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < slop && horizontal) {
            hit |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < slop && horizontal) {
            hit |= GROW_BOTTOM_EDGE;
        }
        if (hit == 0) {
            // When no edge is near, a touch inside the box is a move and a touch outside does
            // nothing.
            hit = r.contains((int) x, (int) y) ? MOVE : GROW_NONE;
        }
        return hit;
    }

    /** A drag of (dx, dy) screen pixels on the given part of the box. */
    void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        // This is the ratio of bitmap pixels to screen pixels. If the box is 480 bitmap pixels
        // wide and 240 on screen, a 10-pixel drag becomes 20 bitmap pixels.
        float xScale = cropRect.width() / r.width();
        float yScale = cropRect.height() / r.height();
        if (edge == MOVE) {
            moveBy(dx * xScale, dy * yScale);
        } else if (edge != GROW_NONE) {
            // A drag only acts along the axes of the grabbed edges, so pulling the top edge
            // sideways changes nothing.
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            // The left and top edges grow when dragged toward smaller coordinates, so their sign
            // is flipped before growBy gets the amount.
            growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * dx * xScale,
                    ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * dy * yScale);
        }
    }

    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Pushes the box back inside the bitmap: if the left edge went to -10, the box shifts
        // right by 10. The next line does the same at the right and bottom.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        update();
    }

    private void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            if (dx != 0) {
                // With a fixed ratio, the other axis follows the dragged one, and horizontal
                // movement wins when both are non-zero.
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // A negative inset widens both sides, so the box grows by twice dx in width and twice dy
        // in height around its centre.
        r.inset(-dx, -dy);
        float minSize = 25f;
        // A resize that would make a side shorter than 25 bitmap pixels, or larger than the
        // bitmap, is dropped entirely and the box stays as it was.
        if (r.width() < minSize || r.height() < minSize
                || r.width() > imageRect.width() || r.height() > imageRect.height()) {
            return;
        }
        // Growing near an edge can push the box outside the bitmap; these shifts move it back in
        // without changing its size.
        r.offset(Math.max(0, imageRect.left - r.left), Math.max(0, imageRect.top - r.top));
        r.offset(Math.min(0, imageRect.right - r.right), Math.min(0, imageRect.bottom - r.bottom));
        cropRect.set(r);
        update();
    }

    /** The box in bitmap pixels. */
    Rect getCropRect() {
        // Casting truncates each coordinate toward zero, so 10.7 becomes 10.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    private Rect computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        // The mapped box is rounded to whole screen pixels for hit tests and drawing.
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    void update() {
        drawRect = computeLayout();
        view.invalidate();
    }

    void draw(Canvas canvas) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Four dim strips cover everything above, below, left and right of the box, then the
        // outline is drawn on top.
        canvas.drawRect(0, 0, width, drawRect.top, outsidePaint);
        canvas.drawRect(0, drawRect.bottom, width, height, outsidePaint);
        canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, outsidePaint);
        canvas.drawRect(drawRect.right, drawRect.top, width, drawRect.bottom, outsidePaint);
        canvas.drawRect(drawRect, outlinePaint);
    }
}
