/*
 * Holds the footer container that HeaderFooterAdapter shows just after the inner items.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
