/*
 * Handles each tick of the one-second timer started by ReserveCountdownPopup and writes the
 * remaining time into its price view. Once the ticks reach restTime, it shows 00:00, reports
 * expiry to the listener and unsubscribes the timer.
 */
package com.melravex.nazhe.widget;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.communal.library.util.LogUtil;

import rx.functions.Action1;

class CountdownAction implements Action1<Long> {
    final ReserveCountdownPopup owner;

    CountdownAction(ReserveCountdownPopup owner) {
        this.owner = owner;
    }

    @Override
    public void call(Long aLong) {
        try {

            LogUtil.log("regist_", "call,aLong:" + aLong);
            // Tick n counts seconds since the start: with restTime 300, tick 0 shows 300 seconds
            // left and tick 300 ends the countdown; a restTime of 0 ends it on the first tick.
            if (aLong < 0 || aLong >= owner.restTime) {
                owner.binding.priceView.setText("00:00");

                owner.remainingSeconds = 0;

                // The report is skipped after setStopped(true), but the view still resets and the
                // timer still stops.
                if (owner.listener != null && !owner.stopped) {
                    owner.listener.dispatch(owner.reserveInfo, owner.remainingSeconds);
                }

                NetworkObserverManager.getInstance(owner.activity).unsubscribe(owner.subscription);
                return;
            }

            owner.remainingSeconds = owner.restTime - aLong;

            String timeString = DateUtil.formatDuration(owner.remainingSeconds);

            owner.binding.priceView.setText(timeString);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
