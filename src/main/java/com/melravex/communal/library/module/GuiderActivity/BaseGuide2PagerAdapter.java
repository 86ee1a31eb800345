/*
 * Pager adapter that serves the guide pages of BaseGuideActivity2 straight from its pointViews
 * list, which holds one ImageView per guide image. A view is added to the pager when it is
 * instantiated and removed when it is destroyed, and it stays in the list for reuse.
 */
package com.melravex.communal.library.module.GuiderActivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class BaseGuide2PagerAdapter extends PagerAdapter {

    final BaseGuideActivity2 activity;


    BaseGuide2PagerAdapter(BaseGuideActivity2 gd) {
        this.activity = gd;
    }

    @Override
    public int getCount() {
        return activity.pointViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The identity test works because instantiateItem returns the page view itself as its key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pointViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = activity.pointViews.get(position);
        container.addView(imageView);
        return imageView;
    }
}
