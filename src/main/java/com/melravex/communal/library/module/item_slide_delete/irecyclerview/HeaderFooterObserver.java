package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards innerAdapter notifications to the wrapper. onChanged and the range changed, inserted,
 * removed and moved methods are overridden; other notifications keep the base class behavior.
 */
class HeaderFooterObserver extends RecyclerView.AdapterDataObserver {

    final HeaderFooterAdapter adapter;

    HeaderFooterObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    // 位置偏移前面2个固定item
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // For example, an inner positionStart of 0 becomes 2 in the wrapper.
        adapter.notifyItemRangeChanged(positionStart + 2, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart + 2, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart + 2, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyItemMoved(fromPosition + 2, toPosition + 2);
    }
}
