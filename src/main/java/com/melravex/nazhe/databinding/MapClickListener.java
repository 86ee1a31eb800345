package com.melravex.nazhe.databinding;

import android.view.View;

/**
 * Forwards each click, with its view, to the delegate; the same instance serves every view of the
 * binding.
 */
public class MapClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    // Returns null when there is no delegate, so the views get no listener.
    public MapClickListener setDelegate(View.OnClickListener value) {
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
