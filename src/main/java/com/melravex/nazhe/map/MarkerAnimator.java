/*
 * Static helpers for two marker effects on the AMap map. animateMarkerIn starts a chain: scale 0
 * to 1 in 200 ms, then ShrinkAnimationListener shrinks the marker to 0.8 in 100 ms, and
 * GrowAnimationListener grows it back to 1 in 100 ms, about 400 ms in all. startIconAnimation
 * instead drives a frame loop through IconFrameUpdateListener, which swaps the marker icon from
 * the shared icons array.
 */
package com.melravex.nazhe.map;

import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;

public class MarkerAnimator {
    /**
     * Frame order for the icon loop. icons is built from this array index for index, and both the
     * update listener's range check and the animator's end value use its length.
     */
    static final int[] iconResIds = {
            R.drawable.no_1,
            R.drawable.no_2,
            R.drawable.no_3,
            R.drawable.no_4,
            R.drawable.no_5,
            R.drawable.no_6,
            R.drawable.no_7,
            R.drawable.no_8,
            R.drawable.no_9,
            R.drawable.no_10,
            R.drawable.no_11,
            R.drawable.no_11,
            R.drawable.no_12,
            R.drawable.no_13,
            R.drawable.no_14,
            R.drawable.no_15
    };

    static final BitmapDescriptor[] icons;
    static {
        // Every frame is decoded once, when the class first loads, from the application's
        // resources. CustomApplication.getInstance() must therefore already return the application
        // at that point.
        icons = new BitmapDescriptor[iconResIds.length];
        for(int i=0; i<iconResIds.length; i++){
            icons[i] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(CustomApplication.getInstance().getResources(), iconResIds[i]));
        }
    }

    private static Interpolator interpolator;

    static {
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public static void animateMarkerIn(Marker marker) {
        Animation animation = new ScaleAnimation(0, 1, 0, 1);//初始化动画
        animation.setDuration(200);//设置动画时间
        animation.setInterpolator(new LinearInterpolator());//设置插入器
        animation.setAnimationListener(new ShrinkAnimationListener(marker));

        marker.setAnimation(animation);
        marker.startAnimation();
    }

    public static void startIconAnimation(Marker marker) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new IconFrameUpdateListener(valueAnimator, marker));

        // Values run from 0 to 16 over the 4000 ms below, about 250 ms per frame; the update
        // listener skips the final value 16.
        valueAnimator.setIntValues(0, iconResIds.length);
        valueAnimator.setDuration(4000);
        // Integer.MAX_VALUE repeats make the icon loop effectively endless for this animator.
        valueAnimator.setRepeatCount(Integer.MAX_VALUE);
        valueAnimator.start();
    }
}
