/*
 * Hands each click to the current delegate, and setListener returns null instead of this wrapper
 * when the delegate is null.
 */
package com.melravex.nazhe.databinding;

public class UserInfoClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;
    public UserInfoClickListener setListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
        return (listener == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.listener.onClick(view);
    }
}
