/*
 * Forwards button clicks to a replaceable delegate, so the binding can keep one listener object
 * and swap only its target.
 */
package com.melravex.nazhe.databinding;

public class LockInspectClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener delegate;

    public LockInspectClickListener setDelegate(android.view.View.OnClickListener delegate) {
        this.delegate = delegate;
        // Returning null for a null delegate lets the caller pass the result straight to
        // setOnClickListener to clear it.
        return delegate == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.delegate.onClick(view); 
    }
}
