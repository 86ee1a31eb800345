/*
 * Calls the IRecyclerView's onLoadMoreListener when scrolling stops with the last adapter position
 * attached, but only if a listener is set and its status field is 0.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends EndlessScrollListener {

    final IRecyclerView recyclerView;

    LoadMoreScrollListener(IRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onReachBottom(RecyclerView recyclerView) {
        // 只在默认状态（0）时触发加载更多
        if (this.recyclerView.onLoadMoreListener != null && this.recyclerView.status == 0) {
            this.recyclerView.onLoadMoreListener.onLoadMore();
        }
    }
}
