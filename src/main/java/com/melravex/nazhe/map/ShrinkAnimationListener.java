/*
 * Middle step of the marker pop chain: when the scale-in ends, it shrinks the marker from full
 * size to 80% over 100 ms.
 */
package com.melravex.nazhe.map;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

final class ShrinkAnimationListener implements Animation.AnimationListener {
    final Marker marker;

    ShrinkAnimationListener(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        Animation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f);//初始化动画
        animation.setDuration(100);//设置动画时间
        animation.setInterpolator(new LinearInterpolator());//设置插入器
        // GrowAnimationListener is given this listener rather than the marker, and reads marker
        // through it to scale the same marker back to 1.
        animation.setAnimationListener(new GrowAnimationListener(this));

        marker.setAnimation(animation);
        marker.startAnimation();
    }

}
