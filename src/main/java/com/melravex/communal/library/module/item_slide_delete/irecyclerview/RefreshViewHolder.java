/*
 * Holds the refresh header layout that HeaderFooterAdapter shows at position 0, above everything
 * else.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RefreshViewHolder extends RecyclerView.ViewHolder {

    public RefreshViewHolder(View itemView) {
        super(itemView);
    }
}
