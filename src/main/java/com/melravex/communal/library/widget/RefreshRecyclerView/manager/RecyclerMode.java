package com.melravex.communal.library.widget.RefreshRecyclerView.manager;

/** Which gestures a RefreshRecyclerView answers: pull-down refresh (TOP), load-more (BOTTOM). */
public enum RecyclerMode {
    NONE, TOP, BOTTOM, BOTH
}
