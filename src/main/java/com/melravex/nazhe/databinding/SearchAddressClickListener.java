/*
 * Holds one delegate and forwards each click to it. setListener yields this for a real delegate
 * and null otherwise.
 */
package com.melravex.nazhe.databinding;

import android.view.View;
import android.view.View.OnClickListener;

public class SearchAddressClickListener implements OnClickListener {
    private OnClickListener listener;

    public SearchAddressClickListener setListener(OnClickListener listener) {
        this.listener = listener;
        return this.listener == null?null:this;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
