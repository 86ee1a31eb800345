package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

/**
 * Callback interface to be invoked when a refresh event occurs.
 */
public interface OnRefreshListener {

    /**
     * This is the single no-argument callback for a refresh event. Any data it needs must be read
     * from the list itself.
     */
    void onRefresh();
}
