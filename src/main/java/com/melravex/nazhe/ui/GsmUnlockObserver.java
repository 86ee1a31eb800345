/*
 * Handles the network reply to a GSM unlock. A successful reply is parsed as
 * GsmUnlockResponseBean, and its transaction id is stored on the activity. The lock and query
 * listeners need that id to be non-zero. Every outcome hides the progress bar and shows a toast.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GsmUnlockResponseBean;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class GsmUnlockObserver implements Observer {
    GsmUnlockClickListener clickListener;

    GsmUnlockObserver(GsmUnlockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        ToastUtil.show(clickListener.activity, "GSM解锁失败!");
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item is cast to MelraVexNetInfo. Any other type throws ClassCastException.
        handleUnlockResult((MelraVexNetInfo) o);
    }

    public void handleUnlockResult(MelraVexNetInfo netInfo) {
        clickListener.activity.progressBar.setVisibility(View.INVISIBLE);
        if (netInfo.isSuccess()) {
            // The result string is parsed as JSON. A null bean keeps the previous transId, but the
            // success toast still appears.
            GsmUnlockResponseBean box = Json.fromJson(netInfo.getResult(), GsmUnlockResponseBean.class);
            if (box != null) {
                clickListener.activity.transId = box.getTransId();
            }
            // This toast only signals that the unlock has started. The outcome is read later
            // through the query button.
            ToastUtil.show(clickListener.activity, "解锁中...请手动点击按钮查询结果!");
        } else {
            // A failed reply appends the text that ErrorMessages gives for its error code.
            ToastUtil.show(clickListener.activity, "GSM解锁失败!" + ErrorMessages.getInstance().getMessage(netInfo.getErrorCode()));
        }
    }
}
