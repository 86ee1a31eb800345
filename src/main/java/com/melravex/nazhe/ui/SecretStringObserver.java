/*
 * Completes an unlock or lock tap from UnlockClickListener. The reply to the encrypt-key request
 * is parsed as a SecretString, and the activity records the unlock time and transaction id. The
 * secret then goes to bleController.lock or bleController.unlock, depending on the listener's lock
 * flag. A failed reply or a network error hides the progress bar and shows a toast.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.SecretString;

import rx.Observer;

/**
 * 获取密文成功后的回调；
 */

class SecretStringObserver implements Observer {
    final UnlockClickListener listener;

    SecretStringObserver(UnlockClickListener unlockClickListener) {
        this.listener = unlockClickListener;
    }

    @Override
    public void onNext(Object o) {

        MelraVexNetInfo info = (MelraVexNetInfo) o;
        handleSecretResult(info);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.activity.progressBar.setVisibility(View.INVISIBLE);
        ToastUtil.show(listener.activity, "从服务器获取密文失败!");
    }


    public void handleSecretResult(MelraVexNetInfo melraVexNetInfo) {
        if (melraVexNetInfo.isSuccess()) {
            listener.activity.unlockTime = System.currentTimeMillis();
            SecretString secretString = Json.fromJson(melraVexNetInfo.getResult(), SecretString.class);
            // On success the progress bar is set visible; only the failure paths here hide it.
            listener.activity.progressBar.setVisibility(View.VISIBLE);
            listener.activity.transId = secretString.getTransId();
            // The server time is divided by 1000 and truncated, e.g. 1700000000123 becomes
            // 1700000000, before the cast to int.
            int curTime = (int) (secretString.getCurTime() / 1000L);
            // The flag is read when the reply arrives, so changing it between request and reply
            // changes which command is sent.
            if (listener.lock) {
                listener.activity.bleController.lock(secretString.getIndex(), secretString.getTransId(),
                        listener.activity.tagSelectedIndex, curTime, secretString.getSecret());
                return;
            }
            listener.activity.bleController.unlock(
                    secretString.getIndex(), secretString.getTransId(), listener.activity.tagSelectedIndex,
                    curTime, secretString.getSecret());
        } else {
            listener.activity.progressBar.setVisibility(View.INVISIBLE);
            ToastUtil.show(listener.activity, "获取密文失败!");
        }
    }
}
