/*
 * Click listener for the recycler adapter whose onClick does nothing; onClick never reads the
 * stored adapter.
 */
package com.melravex.nazhe.ui.image;

import android.view.View;

class NoopRecyclerClickListener implements View.OnClickListener {

    final ImageChoseRecyclerAdapter adapter;

    NoopRecyclerClickListener(ImageChoseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
