/*
 * Queries the lock status of the stored transaction over the network and passes the reply to
 * QueryUnlockResultObserver.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;

import java.util.HashMap;

/**
 * description : 查询解锁结果点击事件监听类
 */
class QueryUnlockResultClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    QueryUnlockResultClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final QueryUnlockResultObserver mObserver = new QueryUnlockResultObserver(this);
        // transId stays 0 until GsmUnlockObserver stores one. Until then the query is skipped and
        // only a toast is shown.
        if (activity.transId == 0) {
            ToastUtil.show(activity, "先先获取交易id!");
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            // unlockStartTime is not reset here, so the observer measures time from the last lock
            // or unlock request.
            activity.subscriptions.add(NetworkObserverManager.getInstance(activity).subscribe(activity.networkHelper.queryTransLockStatus(activity.transId), activity.networkHelper, mObserver, new HashMap<String, String>()));
        }
    }
}
