/*
 * Relays each click to a stored target listener; setListener swaps that target and returns this
 * wrapper, or null for null.
 */
package com.melravex.nazhe.databinding;

public class RechargeClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public RechargeClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0); 
    }
}
