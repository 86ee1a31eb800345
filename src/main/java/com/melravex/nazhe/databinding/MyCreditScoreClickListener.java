package com.melravex.nazhe.databinding;

import android.view.View;

/**
 * Passes each click with its view to the delegate, so one instance can serve all six views.
 */
public class MyCreditScoreClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    // Returns null when there is no delegate, so the views get no listener.
    public MyCreditScoreClickListener setDelegate(View.OnClickListener value) {
        this.delegate = value;
        if (value == null) {
            return null;
        }
        return this;
    }

    public void onClick(View view) {
        this.delegate.onClick(view);
    }
}
