/*
 * Relays each click to the delegate last given to setListener, which returns this or, for a null
 * delegate, null.
 */
package com.melravex.nazhe.databinding;

import android.view.View;
import android.view.View.OnClickListener;

public class ServiceFeeDepositClickListener implements OnClickListener {
    private OnClickListener listener;

    public ServiceFeeDepositClickListener setListener(OnClickListener listener) {
        this.listener = listener;
        return this.listener == null?null:this;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
