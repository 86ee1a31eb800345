/*
 * Receives the network reply to a GSM lock request started by GsmLockClickListener, and reaches
 * the activity through that listener. The error path and the result path both hide the progress
 * bar before they show a toast.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class GsmLockObserver implements Observer {
    GsmLockClickListener clickListener;

    GsmLockObserver(GsmLockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        ToastUtil.show(clickListener.activity, "GSM上锁失败!");
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to MelraVexNetInfo, so any other type throws
        // ClassCastException.
        handleLockResult((MelraVexNetInfo) o);
    }

    public void handleLockResult(MelraVexNetInfo netInfo) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        if (netInfo.isSuccess()) {
            // A successful reply only starts the lock. The final state has to be read later with
            // the query button.
            ToastUtil.show(clickListener.activity, "上锁中...请手动点击按钮查询结果!");
        } else {
            // A failed reply appends the text that ErrorMessages maps to its error code.
            ToastUtil.show(clickListener.activity, "GSM上锁失败!" + ErrorMessages.getInstance().getMessage(netInfo.getErrorCode()));
        }
    }
}
