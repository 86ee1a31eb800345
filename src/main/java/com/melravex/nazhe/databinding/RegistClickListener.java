/*
 * Sends clicks on to a replaceable target; setListener returns this wrapper, or null when the
 * target is null.
 */
package com.melravex.nazhe.databinding;

public class RegistClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public RegistClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0); 
    }
}
