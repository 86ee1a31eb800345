/*
 * Forwards clicks to a swappable delegate. setListener returns itself, or null for a null
 * delegate, so its result can go straight into setOnClickListener.
 */
package com.melravex.nazhe.databinding;

import android.view.View;
import android.view.View.OnClickListener;

public class ScanQrCodeUpdateDeviceMaintainClickListener implements OnClickListener {
    private OnClickListener listener;

    public ScanQrCodeUpdateDeviceMaintainClickListener setListener(OnClickListener listener) {
        this.listener = listener;
        return this.listener == null?null:this;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
