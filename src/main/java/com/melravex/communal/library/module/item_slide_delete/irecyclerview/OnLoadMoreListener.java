package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

/**
 * Callback interface to be invoked when a load more event occurs.
 */
public interface OnLoadMoreListener {

    /**
     * Called by LoadMoreScrollListener when scrolling stops at the last position while the list
     * status is 0.
     */
    void onLoadMore();
}
