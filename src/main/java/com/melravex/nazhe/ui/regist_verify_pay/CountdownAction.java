package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.nazhe.R;

import rx.functions.Action1;

/**
 * Counts down on the get-code view once per second, then enables it again.
 */
class CountdownAction implements Action1 {

    final SmsLoginFt fragment;

    CountdownAction(SmsLoginFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        updateCountdown((Long) o);
    }

    /**
     * aLong is the tick index: with 60 seconds, tick 0 shows 60 and tick 59 shows 1; tick 60
     * re-enables the view and stops the countdown.
     */
    public void updateCountdown(Long aLong) {
        if (aLong < SmsLoginFt.countdownSeconds) {
            fragment.binding.hintText.setText((SmsLoginFt.countdownSeconds - aLong) + fragment.getString(R.string.seconds));
            fragment.binding.hintText.setEnabled(false);
        } else {
            fragment.binding.hintText.setEnabled(true);
            fragment.binding.hintText.setText(R.string.resend_verification_code);
            NetworkObserverManager.getInstance(fragment.getActivity()).unsubscribe(fragment.countdownSubscription);
        }
    }
}
