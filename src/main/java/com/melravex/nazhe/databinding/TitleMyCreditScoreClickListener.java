/*
 * Delegates each click to a target that setListener can replace; setListener returns this wrapper,
 * or null when passed null.
 */
package com.melravex.nazhe.databinding;

public class TitleMyCreditScoreClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public TitleMyCreditScoreClickListener setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.listener.onClick(arg0); 
    }
}
