/*
 * Lets ProgressBar draw the horizontal bar, then writes the whole percentage centred over it in 12
 * sp text.
 */
package com.melravex.communal.library.widget.ProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal progress bar with its percentage written over it. */
public class NumberProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.parseColor("#ff212121"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates, so progress 2 of max 3 gives 200 / 3 = 66; a max of 0 shows
        // 0%.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        // Ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the text at half the height.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
