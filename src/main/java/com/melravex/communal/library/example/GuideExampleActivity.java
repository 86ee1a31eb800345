package com.melravex.communal.library.example;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.DrawableResources;
import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.module.GuiderActivity.BaseGuideActivity;

/**
 * Example of the first guide (BaseGuideActivity, no app screen uses it): two pages and a skip
 * button that leads to the city picker example and remembers that the guide was seen.
 */
public class GuideExampleActivity extends BaseGuideActivity {
    private TextView skip;

    @Override
    public Class getTargetActivity() {
        return CitySelectExampleActivity.class;
    }

    @Override
    public int[] getGuideImages() {
        return new int[]{DrawableResources.icon_logo, DrawableResources.ic_download};
    }

    @Override
    public void onGuideFinished() {
        getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putBoolean("shown", true).apply();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    protected View getJumpView() {
        if (skip == null) {
            skip = new TextView(this);
            skip.setPadding(24, 12, 24, 12);
            skip.setText(getString(StringResources.cancel_));
        }
        return skip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
