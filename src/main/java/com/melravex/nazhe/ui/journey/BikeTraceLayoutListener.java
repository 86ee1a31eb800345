/*
 * One-shot layout listener: on the control layout's first global layout it unregisters itself,
 * then starts the GPS and statistics requests.
 */
package com.melravex.nazhe.ui.journey;

import android.view.ViewTreeObserver;

import com.melravex.nazhe.databinding.ActivityBikeTraceBinding;

class BikeTraceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BikeTraceActivity activity;

    BikeTraceLayoutListener(BikeTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ((ActivityBikeTraceBinding) activity.binding).controlLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The listener is removed before the requests start, so any layout pass they trigger can't
        // start them again.
        activity.initStatusBar();
        activity.initTitleBar();
    }
}
