/*
 * Passes each click to its held listener. setListener replaces that listener and returns this, or
 * null when given null.
 */
package com.melravex.nazhe.databinding;

import android.view.View;

public class ReportBrokenDownClickDelegate implements View.OnClickListener {

    private android.view.View.OnClickListener listener;

    public ReportBrokenDownClickDelegate setListener(View.OnClickListener listener) {
        this.listener = listener;
        return listener == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
