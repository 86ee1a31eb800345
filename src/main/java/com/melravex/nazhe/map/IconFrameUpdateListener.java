/*
 * Turns each tick of an int ValueAnimator into a marker icon swap, using the tick value as an
 * index into MarkerAnimator's preloaded icons.
 */
package com.melravex.nazhe.map;

import android.animation.ValueAnimator;

import com.amap.api.maps.model.Marker;
import com.melravex.nazhe.util.Logger;

final class IconFrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ValueAnimator animator;
    final Marker marker;

    IconFrameUpdateListener(ValueAnimator animator, Marker marker) {
        this.animator = animator;
        this.marker = marker;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) animator.getAnimatedValue();
        Logger.debug("MarkerAnimationUtil", "value:" + value);
        Logger.debug("MarkerAnimationUtil", "线程id:" + Thread.currentThread().getId());
        // setIntValues(0, iconResIds.length) lets the value reach the length itself, 16, which has
        // no slot; this range check skips it, so icons is only read at 0 to 15.
        if (value >= 0 && value <= MarkerAnimator.iconResIds.length - 1) {
            marker.setIcon(MarkerAnimator.icons[value]);
        }
    }
}
