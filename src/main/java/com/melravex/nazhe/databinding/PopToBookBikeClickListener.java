/*
 * Passes each click on to the current target. setListener swaps the target and returns this
 * wrapper, or null when cleared with null.
 */
package com.melravex.nazhe.databinding;

public class PopToBookBikeClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public PopToBookBikeClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0);
    }
}
