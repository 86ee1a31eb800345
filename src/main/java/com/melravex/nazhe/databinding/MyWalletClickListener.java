package com.melravex.nazhe.databinding;

import android.view.View;

/**
 * Forwards clicks with their view to the delegate; one reused instance serves both wallet buttons.
 */
public class MyWalletClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    // Returns null when there is no delegate, so the views get no listener.
    public MyWalletClickListener setDelegate(View.OnClickListener value) {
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
