/*
 * Forwards clicks to the listener last passed to wrap, so one instance can serve many views; wrap
 * returns null for a null listener.
 */
package com.melravex.nazhe.databinding;

public class BikeMapClickDelegate implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public BikeMapClickDelegate wrap(android.view.View.OnClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
        this.value.onClick(view);
    }
}
