/*
 * Handles the network reply to a secret-key submission. It hides the progress bar on every outcome
 * and shows a toast for success or failure.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class SecretKeySubmitObserver implements Observer {
    MainActivityV104 activity;

    SecretKeySubmitObserver(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An error only hides the progress bar and shows no toast, while a failed reply in
        // handleSecretKeyResult does show one.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item is cast to MelraVexNetInfo. Any other type throws ClassCastException.
        handleSecretKeyResult((MelraVexNetInfo) o);
    }

    public void handleSecretKeyResult(MelraVexNetInfo netInfo) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Only isSuccess decides which message appears. No result data is read.
        if (netInfo.isSuccess()) {
            ToastUtil.show(activity, "秘钥提交成功!");
        } else {
            ToastUtil.show(activity, "秘钥提交失败!");
        }
    }
}
