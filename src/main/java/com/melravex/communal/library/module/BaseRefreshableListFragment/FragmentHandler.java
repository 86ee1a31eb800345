/*
 * The fragment posts its delayed runnables on this Handler; it holds the fragment by a weak
 * reference and ignores messages.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class FragmentHandler<F> extends Handler {
    WeakReference<BaseRefreshableListFragment> fragmentRef;

    public FragmentHandler(BaseRefreshableListFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
