package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HeaderFooterAdapter adapter;
    final RecyclerView recyclerView;
    final GridLayoutManager layoutManager;
    final GridLayoutManager.SpanSizeLookup delegateLookup;

    HeaderSpanSizeLookup(HeaderFooterAdapter adapter, RecyclerView recyclerView,
                         GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup delegateLookup) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.delegateLookup = delegateLookup;
    }

    @Override
    public int getSpanSize(int position) {
        // Casts whatever adapter the list holds when asked. If a different adapter is set while
        // this lookup is installed, the cast throws ClassCastException.
        HeaderFooterAdapter wrapAdapter =
                (HeaderFooterAdapter) recyclerView.getAdapter();
        // Fixed slots take the full span count. Inner items ask the delegate with the position
        // shifted by 2, so wrapper position 5 becomes 3. Without a delegate, each inner item takes
        // 1.
        return adapter.isSpecialViewType(wrapAdapter.getItemViewType(position)) ?
                layoutManager.getSpanCount() :
                (delegateLookup != null ? delegateLookup.getSpanSize(position - 2) : 1);
    }
}
