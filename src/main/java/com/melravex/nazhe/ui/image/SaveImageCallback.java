/*
 * Save-dialog callback: any result, whatever its value, makes the activity run bindViews to save
 * the image; dismissal does nothing.
 */
package com.melravex.nazhe.ui.image;

import com.melravex.communal.library.widget.callback.Callback;

class SaveImageCallback implements Callback {

    final ImageSkimActivity activity;

    SaveImageCallback(ImageSkimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.bindViews();
    }

    @Override
    public void onDismiss() {

    }
}
