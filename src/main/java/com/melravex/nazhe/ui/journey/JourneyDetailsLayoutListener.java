/*
 * One-shot layout listener: on relativeLayout3's first global layout it unregisters itself, then
 * starts the journey screen's GPS and statistics requests.
 */
package com.melravex.nazhe.ui.journey;

import android.view.ViewTreeObserver;

import com.melravex.nazhe.databinding.ActivityJourneyDetailsBinding;

class JourneyDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final JourneyDetailsActivity activity;

    JourneyDetailsLayoutListener(JourneyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ((ActivityJourneyDetailsBinding) activity.binding).relativeLayout3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The listener is removed before the requests start, so any layout pass they trigger can't
        // start them again.
        activity.initStatusBar();
        activity.initTitleBar();
    }
}
