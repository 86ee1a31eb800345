package com.melravex.communal.library.module.BaseRefreshableListFragment;

import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;

/**
 * Set as the mask's reload callback: a tap on the error mask loads the list again, or, offline,
 * shows the error again (ReloadRunnable).
 */
class ReloadClickListener implements CustomMaskLayerView.ReloadCallback {
    final BaseRefreshableListFragment fragment;
    ReloadClickListener(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            fragment.loadData();
        } else {
            fragment.handler.post(new ReloadRunnable(this));
        }
    }
}
