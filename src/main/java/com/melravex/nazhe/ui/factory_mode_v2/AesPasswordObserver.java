/*
 * Handles the network reply for the lock inspection's AES password step and updates
 * ActLockInspection2. onNext hands each reply to handleResponse; a successful reply unlocks the
 * next step, while an unsuccessful reply or onError both call showBindFailed. onCompleted does
 * nothing.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

final class AesPasswordObserver implements Observer {

    AesPasswordObserver(ActLockInspection2 activity){
        this.activity = activity;
    }

    final ActLockInspection2 activity;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.showBindFailed();
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes every emitted item is a MelraVexNetInfo; any other type throws
        // ClassCastException here.
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        handleResponse(info);
    }

    public void handleResponse(MelraVexNetInfo info) {
        Logger.debug(activity.activityTag, " postAES_Pwd():" + info);
        boolean isSuccess = info.isSuccess();
        if (isSuccess) {
            // On success the mask is hidden, a toast is shown, textView1 gets the success text and
            // is enabled, the unlock test is offered, and cyclicVibrator(1) runs.
            activity.maskLayerView.hide();
            ToastUtil.show(activity, activity.getString(R.string.bind_success));
            // 设置绑定成功的提示文本
            activity.binding.textView1.setText(activity.getString(R.string.ble_bind_success));
            activity.binding.textView1.setEnabled(true);
            activity.enableButtonAt(1);
            activity.cyclicVibrator(1);
        } else {
            activity.showBindFailed();
        }
    }

}
