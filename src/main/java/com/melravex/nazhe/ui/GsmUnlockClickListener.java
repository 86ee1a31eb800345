/*
 * Starts a remote GSM unlock for the activity's blueId and selected tag index. GsmUnlockObserver
 * handles the reply.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;

import java.util.HashMap;

/**
 * description : GSM远程开锁点击事件监听类
 */
class GsmUnlockClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GsmUnlockClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final GsmUnlockObserver mObserver = new GsmUnlockObserver(this);
        // TextUtils.isEmpty treats null and "" alike. Either value sends no request and only shows
        // a toast.
        if (TextUtils.isEmpty(activity.blueId)) {
            ToastUtil.show(activity, "先扫描二维码连接设备!");
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            // unlockStartTime is set before the request, so QueryUnlockResultObserver can report
            // the milliseconds elapsed since this click.
            activity.unlockStartTime = System.currentTimeMillis();
            activity.subscriptions.add(NetworkObserverManager.getInstance(activity).subscribe(activity.networkHelper.updateUnlockStatus(activity.blueId, activity.tagSelectedIndex), activity.networkHelper, mObserver, new HashMap<String, String>()));
        }
    }
}
