/*
 * Dialog callback bound to one reservation for BikeMapActivity. On result it stops the reservation
 * countdown popup when one exists, then cancels the reservation; dismissing the dialog does
 * nothing.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.entity.LoginResponseBean.ReserveInfoBean;

/**
 * 预约信息确认后的回调
 */
class ReserveConfirmCallback implements Callback {
    final BikeMapActivity activity;
    final ReserveInfoBean reserveInfo;

    ReserveConfirmCallback(BikeMapActivity activity, ReserveInfoBean reserveInfo) {
        this.activity = activity;
        this.reserveInfo = reserveInfo;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onResult(Object result) {
        // The countdown is stopped first, then the reservation is cancelled with failure hints
        // (true).
        if (null != activity.reserveCountdownPopup) {
            activity.reserveCountdownPopup.setStopped(true);
        }
        activity.cancelReserve(reserveInfo, true);
    }
}
