/*
 * Draws a score gauge sized to the view's shorter side: a grey 270-degree track, a green arc whose
 * length is the score's share of 1000, and the number in the centre. setmPercent clamps the value
 * and invalidates. onDraw works out the geometry again from the current size on every pass, so a
 * change of size needs no extra handling.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score gauge: a 270 degree arc filled in proportion to the value (0 to MAX_VALUE), with the
 * value written in the middle.
 */
public class CustomScaleView extends View {

    private static final int MAX_VALUE = 1000;
    /**
     * Angles are in degrees, clockwise from 3 o'clock. Starting at 135 and sweeping 270 leaves the
     * 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int mPercent;

    public CustomScaleView(Context context) {
        this(context, null);
    }

    public CustomScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#ff212121"));
    }

    public void setmPercent(int value) {
        // Clamps into 0..1000, so 1200 stores 1000 and -5 stores 0, and the green arc never runs
        // past the track.
        mPercent = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is 1/12 of the side, and the rect is inset by one stroke so the thick rounded
        // stroke stays inside the view. For a 240x300 view: size 240, stroke 20, rect from (20,
        // 50) to (220, 250).
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        arcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setColor(Color.parseColor("#ffdddddd"));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#ff2e7d32"));
        // SWEEP_ANGLE is a float, so this product is a float and no integer rounding happens. A
        // score of 500 gives 270 * 500 / 1000 = 135 degrees, half the track.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * mPercent / MAX_VALUE, false, arcPaint);
        textPaint.setTextSize(size / 5f);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the text is centred vertically.
        canvas.drawText(String.valueOf(mPercent), getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
