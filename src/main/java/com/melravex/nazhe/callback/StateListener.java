/*
 * Listener with separate onStart and onStop notifications and no return values.
 */
package com.melravex.nazhe.callback;

public interface StateListener {

    void onStart();

    void onStop();

}
