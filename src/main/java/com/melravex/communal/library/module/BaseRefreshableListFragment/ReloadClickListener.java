package com.melravex.communal.library.module.BaseRefreshableListFragment;

/**
 * Set as the mask's reload callback; it only carries the fragment reference.
 */
class ReloadClickListener {
    final BaseRefreshableListFragment fragment;
    ReloadClickListener(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }
}
