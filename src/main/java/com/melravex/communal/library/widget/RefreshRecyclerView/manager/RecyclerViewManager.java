/*
 * Hands out a new RecyclerViewBuilder on each call; the builder's constructor is package-private,
 * so other packages make one this way.
 */
package com.melravex.communal.library.widget.RefreshRecyclerView.manager;

import android.support.v7.widget.RecyclerView;

/** Entry of the RefreshRecyclerView set-up: with(adapter, layoutManager)...into(view, context). */
public class RecyclerViewManager {
    public static RecyclerViewBuilder with(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new RecyclerViewBuilder(adapter, layoutManager);
    }
}
