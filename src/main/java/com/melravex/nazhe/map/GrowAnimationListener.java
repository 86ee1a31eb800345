/*
 * Final step of the marker pop animation: once the shrink to 80% ends, it scales the same marker
 * from 0.8 back to full size over 100 ms.
 */
package com.melravex.nazhe.map;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

class GrowAnimationListener implements Animation.AnimationListener {
    final ShrinkAnimationListener parent;

    GrowAnimationListener(ShrinkAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        // No listener is set on this animation, so the in, shrink and grow chain ends here with
        // the marker at scale 1.
        Animation animation = new ScaleAnimation(0.8f, 1, 0.8f, 1);//初始化动画
        animation.setDuration(100);//设置动画时间
        animation.setInterpolator(new LinearInterpolator());//设置插入器

        parent.marker.setAnimation(animation);
        parent.marker.startAnimation();
    }

}
