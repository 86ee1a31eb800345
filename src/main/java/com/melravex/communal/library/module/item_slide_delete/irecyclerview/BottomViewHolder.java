/*
 * Holds the bottom container view that HeaderFooterAdapter places at its final position.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BottomViewHolder extends RecyclerView.ViewHolder {

    public BottomViewHolder(View itemView) {
        super(itemView);
    }
}
