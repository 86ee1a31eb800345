package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onReachBottom(RecyclerView recyclerView);

    /**
     * The && chain short-circuits left to right, so isAtBottom only runs once there are children and
     * newState is 0.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 0: 滚动已停止
        boolean isAtBottom = recyclerView.getLayoutManager().getChildCount() > 0
                && newState == 0
                && isAtBottom(recyclerView);

        if (isAtBottom) {
            onReachBottom(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Compares the adapter position of the last attached child with the item count - 1. For
     * example, 20 items match only when that position is 19.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        int lastPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int bottomPosition = recyclerView.getLayoutManager().getItemCount() - 1;

        return bottomPosition == lastPosition;
    }
}
