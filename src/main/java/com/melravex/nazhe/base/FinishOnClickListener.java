/*
 * Click listener that closes the given BaseActivity through its finish, including the slide-out
 * transition.
 */
package com.melravex.nazhe.base;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishOnClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
