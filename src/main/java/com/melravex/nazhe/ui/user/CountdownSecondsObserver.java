/*
 * Handles the reply to the verification-code request. On success it parses the result as a number
 * of seconds, stores it in ChangeTelephoneActivity's static countdownSeconds and starts the
 * countdown, which CountdownAction checks on each tick. A failed reply, a request error or a parse
 * exception each hide the mask layer and show a toast mapped by ErrorMessages.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * 重新获取验证码按钮上的读秒订阅对象，用于获取手机验证码后的处理
 */
class CountdownSecondsObserver implements Observer {
    final ChangeTelephoneActivity activity;

    CountdownSecondsObserver(ChangeTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.debug(activity.activityTag,
                "onError(Throwable e):" + e.getMessage());
        activity.maskLayerView.hide();
        ToastUtil.show(activity,
                ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResponse(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        try {
            if (info.isSuccess()) {
                Long seconds = Json.fromJson(info.getResult(),
                        Long.class);
                Logger.debug(activity.activityTag, "服务器返回的读秒数:"
                        + seconds);
                // countdownSeconds has to be stored before startCountdown(), because
                // CountdownAction compares every tick against it.
                ChangeTelephoneActivity.countdownSeconds = seconds;
                activity.startCountdown();
            } else {
                ToastUtil.show(activity,
                        ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            }
        } catch (Exception e) {
            // A parse failure takes the same path as a request error: a toast is shown and the
            // countdown never starts.
            Logger.debug(activity.activityTag,
                    "onError(Throwable e):" + e.getMessage());
            ToastUtil.show(activity,
                    ErrorMessages.getInstance().getMessage(e.getMessage()));
            e.printStackTrace();
        }
    }
}
