/*
 * Hands clicks to a swappable target listener; setListener returns this wrapper, or null when
 * given a null target.
 */
package com.melravex.nazhe.databinding;

public class VerifyClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public VerifyClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0); 
    }
}
