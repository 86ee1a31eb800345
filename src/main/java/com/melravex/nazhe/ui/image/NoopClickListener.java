/*
 * Click listener whose onClick does nothing; onClick never reads the adapter reference it stores.
 */
package com.melravex.nazhe.ui.image;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final ImageChoseListviewAdapter adapter;

    NoopClickListener(ImageChoseListviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
