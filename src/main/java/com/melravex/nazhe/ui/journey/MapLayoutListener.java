/*
 * Global-layout listener that unregisters itself from the header view's tree observer on its first
 * callback, so it runs once and does no other work.
 */
package com.melravex.nazhe.ui.journey;

import android.view.ViewTreeObserver;

import com.melravex.nazhe.databinding.ActivityMapBinding;

class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MapActivity activity;
    MapLayoutListener(MapActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onGlobalLayout() {
        ((ActivityMapBinding) activity.binding).layoutHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
