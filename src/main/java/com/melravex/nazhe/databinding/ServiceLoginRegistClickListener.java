/*
 * Forwards clicks to a replaceable delegate. setListener hands back this for a non-null delegate
 * and null otherwise, ready for setOnClickListener.
 */
package com.melravex.nazhe.databinding;

import android.view.View;
import android.view.View.OnClickListener;

public class ServiceLoginRegistClickListener implements OnClickListener {
    private OnClickListener listener;

    public ServiceLoginRegistClickListener setListener(OnClickListener listener) {
        this.listener = listener;
        return this.listener == null?null:this;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
