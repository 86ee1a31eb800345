/*
 * Wraps a swappable View.OnClickListener and forwards each click to it. setListener returns this
 * wrapper for a non-null value and null otherwise.
 */
package com.melravex.nazhe.databinding;

public class PopActivityHtmlClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public PopActivityHtmlClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0);
    }
}
