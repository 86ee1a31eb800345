/*
 * Draws a rounded track with the hint centred on it and a white circle as the thumb, whose left
 * edge is thumbX. onTouchEvent runs the drag: a down on the thumb sets dragging, each move clamps
 * thumbX and reports progress, and the lift either sets unlocked and reports the unlock or puts
 * thumbX back to 0. While the view is unlocked, touches are refused, so reset() is the only way
 * back.
 */
package com.melravex.communal.library.widget.SlideToUnlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melravex.communal.library.R;

/**
 * A track with a round thumb at its left end. Dragging the thumb reports the progress; letting it go
 * at the right end reports the unlock and leaves it there until reset(), anywhere else it springs
 * back.
 */
public class CustomSlideToUnlockView extends View {
    private SlideToUnlock.CallBack mCallBack;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String hint;
    private final float density;
    /** The thumb's left edge, 0 .. getWidth() - getHeight(). */
    private float thumbX;
    private float touchOffset;
    private boolean dragging;
    private boolean unlocked;

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(context.getResources().getColor(R.color.lib_theme));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        hint = context.getString(R.string.slide_to_unlock);
    }

    public void setmCallBack(SlideToUnlock.CallBack callBack) {
        this.mCallBack = callBack;
    }

    /** Puts the thumb back at the start, ready for the next slide. */
    public void reset() {
        thumbX = 0;
        dragging = false;
        unlocked = false;
        invalidate();
    }

    /**
     * The thumb is as wide as the view is tall, so its travel is width minus height: 300 by 48
     * gives 252, and a view narrower than it is tall gets 0.
     */
    private float maxX() {
        return Math.max(0, getWidth() - getHeight());
    }

    private int progress() {
        // Gives the percent of travel, rounded: thumbX 126 of 252 gives 50; with no travel it
        // returns 0 instead of dividing by zero.
        return maxX() == 0 ? 0 : Math.round(thumbX * 100 / maxX());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is 48 dp tall unless the parent fixes the height or caps it lower; the width
        // follows the parent's spec.
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), radius, radius, trackPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(hint, getWidth() / 2f, radius - (metrics.ascent + metrics.descent) / 2, textPaint);
        float inset = 3 * density;
        // The thumb is inset 3 dp inside the track's height, so a rim of track colour shows around
        // it.
        canvas.drawCircle(thumbX + radius, radius, radius - inset, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (unlocked || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the thumb isn't taken, so the rest of that gesture goes
                // elsewhere.
                if (event.getX() < thumbX || event.getX() > thumbX + getHeight()) {
                    return false;
                }
                dragging = true;
                // Keeps the grab point under the finger: a down at x 30 with thumbX 0 gives offset
                // 30, and a move to x 130 puts thumbX at 100.
                touchOffset = event.getX() - thumbX;
                // Stops a scrolling parent from taking over the gesture partway through the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbX = Math.min(maxX(), Math.max(0, event.getX() - touchOffset));
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onSlideProgress(progress());
                    }
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Only a lift at full travel unlocks; a cancel always springs back, and a view
                // with no travel never unlocks.
                if (event.getAction() == MotionEvent.ACTION_UP && maxX() > 0 && thumbX >= maxX()) {
                    unlocked = true;
                    if (mCallBack != null) {
                        mCallBack.onSlideUnlock();
                    }
                } else {
                    thumbX = 0;
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onSlideProgress(0);
                    }
                }
                return true;
        }
        return false;
    }
}
