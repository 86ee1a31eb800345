/*
 * Forwards each click to the listener it holds. setListener swaps that listener and returns this,
 * or null when given null.
 */
package com.melravex.nazhe.databinding;

import android.view.View;

public class QrCodeScanClickDelegate implements View.OnClickListener {

    private android.view.View.OnClickListener listener;

    public QrCodeScanClickDelegate setListener(View.OnClickListener listener) {
        this.listener = listener;
        return listener == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
