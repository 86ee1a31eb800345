/*
 * Splits its height into equal rows, one per entry, and uses the same split both to draw and to
 * turn a touch's y into a row. The chosen field carries the touched row from onTouchEvent to
 * onDraw, which colours that row; -1 means no row is chosen.
 */
package com.melravex.communal.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.StringResources;

/**
 * A vertical index: the recent and hot labels, A to Z and "#". Touching it reports the entry under
 * the finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two labels, 26 letters and "#" make 29 entries.
        letters = new String[29];
        letters[0] = context.getString(StringResources.recenty_);
        letters[1] = context.getString(StringResources.hot_);
        for (int i = 0; i < 26; i++) {
            letters[i + 2] = String.valueOf((char) ('A' + i));
        }
        letters[28] = "#";
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) letters.length;
        // The text fits both the row and the width: a height of 580 gives rows of 20 px and 16 px
        // text, unless the width times 0.45 is smaller.
        paint.setTextSize(Math.min(rowHeight * 0.8f, getWidth() * 0.45f));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#ff2e7d32") : Color.DKGRAY);
            canvas.drawText(letters[i], getWidth() / 2f, rowHeight * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gives the row from y: y 300 of 580 gives 15, the letter N. Truncation toward zero maps a
        // y just above the top to 0, and a y past the bottom gives 29 or more, which the range
        // check below drops.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < letters.length) {
            // Because it reports only on a change of row, dragging within one row calls the
            // listener once.
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textView != null) {
                textView.setText(letters[index]);
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Consuming every event, the down included, keeps the move and up events of the gesture
        // coming here.
        return true;
    }
}
