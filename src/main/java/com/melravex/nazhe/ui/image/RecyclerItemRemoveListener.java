/*
 * Click handler bound to one fixed index: it removes that entry from the recycler adapter's
 * dataList and refreshes the view.
 */
package com.melravex.nazhe.ui.image;

import android.view.View;

class RecyclerItemRemoveListener implements View.OnClickListener {

    final ImageChoseRecyclerAdapter adapter;
    final int position;

    RecyclerItemRemoveListener(ImageChoseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is fixed when the listener is created. If dataList has since shrunk to that
        // size or below, the click does nothing.
        if (position < adapter.dataList.size()) {
            adapter.dataList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
