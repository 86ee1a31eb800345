/*
 * Requests a remote GSM lock through the network helper for the activity's stored transId.
 * GsmLockObserver handles the reply, and a zero transId blocks the request.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;

import java.util.HashMap;

/**
 * description : GSM远程上锁点击事件监听类
 */
class GsmLockClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GsmLockClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GsmLockObserver mObserver = new GsmLockObserver(this);

        // transId stays 0 until a value is stored. GsmUnlockObserver fills it from a successful
        // unlock reply.
        if (activity.transId == 0) {
            ToastUtil.show(activity, "先先获取交易id!");
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);

            // The timer restarts here, so a later status query reports the time elapsed since this
            // lock request.
            activity.unlockStartTime = System.currentTimeMillis();

            // The subscription is added to the activity's subscriptions, with an empty HashMap as
            // the last argument.
            activity.subscriptions.add(NetworkObserverManager.getInstance(activity).subscribe(activity.networkHelper.updateLockStatus(activity.transId), activity.networkHelper, mObserver, new HashMap<String, String>()));
        }
    }
}
