/*
 * Updates the resend-code button on each tick of the activity's countdown subscription, using the
 * shared static countdownSeconds as the limit.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.nazhe.R;

import rx.functions.Action1;

/**
 * 重新获取验证码按钮上的读秒回调对象
 */
class CountdownAction implements Action1 {
    final ChangeTelephoneActivity activity;

    CountdownAction(ChangeTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        updateCountdown((Long) o);
    }

    public void updateCountdown(Long aLong) {
        try {

            LogUtil.log("regist_", "call,aLong:" + aLong);

            // Ticks 0 to countdownSeconds-1 show the remaining seconds and keep the button
            // disabled. With 60 seconds, tick 0 shows 60 and tick 59 shows 1. Any other value
            // re-enables the button, restores its label and unsubscribes
            // activity.countdownSubscription so the ticks stop.
            if (aLong >= 0 && aLong < ChangeTelephoneActivity.countdownSeconds) {
                (activity.binding).sendCodeButton.setText((ChangeTelephoneActivity.countdownSeconds - aLong) + activity.getString(R.string.seconds));
                (activity.binding).sendCodeButton.setEnabled(false);
            } else {
                (activity.binding).sendCodeButton.setEnabled(true);
                (activity.binding).sendCodeButton.setText(R.string.resend_verification_code);
                NetworkObserverManager.getInstance(activity).unsubscribe(activity.countdownSubscription);

            }
        } catch (Exception e) {
            // Any failure while updating the button is printed and swallowed, not passed on.
            e.printStackTrace();
        }
    }
}
