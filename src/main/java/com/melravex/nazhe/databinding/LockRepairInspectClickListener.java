package com.melravex.nazhe.databinding;

import android.view.View;

/**
 * One instance is reused across rebinds; only the delegate changes, so views keep the same
 * listener object.
 */
public class LockRepairInspectClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    // Returns null when there is no delegate, so the views get no listener.
    public LockRepairInspectClickListener setDelegate(View.OnClickListener value) {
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
