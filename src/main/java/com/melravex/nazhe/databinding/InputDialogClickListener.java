/*
 * Forwards each click to a replaceable delegate, and setListener returns this wrapper, or null
 * when the delegate is null so that no listener gets installed.
 */
package com.melravex.nazhe.databinding;

public class InputDialogClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public InputDialogClickListener setListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
        return (listener == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.listener.onClick(view);
    }
}
