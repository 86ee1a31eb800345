/*
 * Passes each click on to its current delegate. setListener returns this for a non-null delegate
 * and null for null.
 */
package com.melravex.nazhe.databinding;

import android.view.View;
import android.view.View.OnClickListener;

public class ServiceMainClickListener implements OnClickListener {
    private OnClickListener listener;

    public ServiceMainClickListener setListener(OnClickListener listener) {
        this.listener = listener;
        return this.listener == null?null:this;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
