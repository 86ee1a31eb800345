package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

/**
 * The first slot of HeaderFooterAdapter, meant for a pull-to-refresh header. It holds no view and
 * takes no height until one is added.
 */
public class RefreshHeaderLayout extends FrameLayout {
    public RefreshHeaderLayout(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
    }
}
