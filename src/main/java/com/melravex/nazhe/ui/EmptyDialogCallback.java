/*
 * Dialog callback for BikeMapActivity whose dismiss and result handlers both do nothing.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;

class EmptyDialogCallback implements Callback {
    final BikeMapActivity activity;

    EmptyDialogCallback(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(Object result) {

    }
}
