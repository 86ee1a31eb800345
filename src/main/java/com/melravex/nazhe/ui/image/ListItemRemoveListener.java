/*
 * Click handler bound to one fixed index: it removes that entry from the adapter's images list and
 * refreshes the list view.
 */
package com.melravex.nazhe.ui.image;

import android.view.View;

class ListItemRemoveListener implements View.OnClickListener {

    final ImageChoseListviewAdapter adapter;
    final int position;

    ListItemRemoveListener(ImageChoseListviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is fixed when the listener is created. If the list has since shrunk to that
        // size or below, the click does nothing.
        if (position < adapter.images.size()) {
            adapter.images.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
