package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onReachBottom(RecyclerView recyclerView);

    /**
     * The && chain short-circuits left to right, so isAtBottom only runs once t() is positive and
     * newState is 0.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 0: 滚动已停止
        boolean isAtBottom = recyclerView.getLayoutManager().t() > 0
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
     * Compares the value c() gives for the last attached child with B() - 1. For example, B() of
     * 20 matches only when that value is 19.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        int lastPosition = recyclerView.c(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int bottomPosition = recyclerView.getLayoutManager().B() - 1;

        return bottomPosition == lastPosition;
    }
}
