/*
 * Single-method callback that reports one boolean through onChanged.
 */
package com.melravex.nazhe.callback;

public interface BooleanCallback {

    void onChanged(boolean can);

}
