/*
 * Forwards clicks to a replaceable target listener. setListener swaps the target and returns this
 * wrapper, or null when given null.
 */
package com.melravex.nazhe.databinding;

public class PopActivityHtml2ClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public PopActivityHtml2ClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0);
    }
}
