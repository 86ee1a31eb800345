/*
 * Single-method callback that hands any number of untyped arguments to dispatch.
 */
package com.melravex.nazhe.callback;

public interface ArgsCallback {

    void dispatch(Object... args);

}
