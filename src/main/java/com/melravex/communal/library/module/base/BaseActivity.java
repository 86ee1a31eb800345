/*
 * Supplies colour hooks whose defaults derive from getThemeColor, and applies them in
 * onPostCreate. That runs after the subclass's onCreate has set its content, so the views it looks
 * up exist.
 */
package com.melravex.communal.library.module.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;

/**
 * Base of the library's screens. Once the subclass has built its views it colours the window:
 * status bar, background, and the top bar (the view rl_photo_top, with its texts). Subclasses
 * override the colours.
 */
public abstract class BaseActivity extends FragmentActivity {

    public int getThemeColor() {
        return Color.parseColor("#ff2e7d32");
    }

    public int getStatusBarColor() {
        return getThemeColor();
    }

    public int getTopBarColor() {
        return getThemeColor();
    }

    public int getTopBarTextColor() {
        return Color.WHITE;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
        View topBar = findViewById(IdResources.rl_photo_top);
        if (topBar != null) {
            topBar.setBackgroundColor(getTopBarColor());
            colorTexts(topBar, getTopBarTextColor());
        }
    }

    /**
     * Walks the view tree depth first: every TextView, including buttons, takes the colour, and
     * other leaf views are passed over.
     */
    private static void colorTexts(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colorTexts(group.getChildAt(i), color);
            }
        }
    }
}
