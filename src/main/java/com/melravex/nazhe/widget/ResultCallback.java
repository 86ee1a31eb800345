/*
 * Single-method callback; ActivityHtmlPopup calls onResult with null when its cancel view is
 * pressed.
 */
package com.melravex.nazhe.widget;

public interface ResultCallback {
    public void onResult(Object object);
}
