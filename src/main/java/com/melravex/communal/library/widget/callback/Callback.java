package com.melravex.communal.library.widget.callback;

/** Told how a dialog ended: dismissed, or confirmed with a result. */
public interface Callback {
    void onDismiss();

    void onResult(Object result);
}
