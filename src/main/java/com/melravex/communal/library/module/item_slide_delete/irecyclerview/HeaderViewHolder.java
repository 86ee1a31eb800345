/*
 * Holds the header container that HeaderFooterAdapter puts at position 1, before any inner item.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
