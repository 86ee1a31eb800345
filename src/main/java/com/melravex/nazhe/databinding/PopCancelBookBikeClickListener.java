/*
 * Forwards button clicks to the listener last passed to setListener, which returns this object for
 * a non-null listener and null for null.
 */
package com.melravex.nazhe.databinding;

public class PopCancelBookBikeClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public PopCancelBookBikeClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0);
    }
}
