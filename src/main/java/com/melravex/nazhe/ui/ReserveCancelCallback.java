/*
 * Dialog callback that carries one reservation. On result it asks BikeMapActivity to cancel that
 * reservation with the flag false, and dismissing does nothing.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.entity.LoginResponseBean.ReserveInfoBean;

/**
 * 预约信息的回调，以 false 处理预约信息
 */
class ReserveCancelCallback implements Callback {
    final BikeMapActivity activity;
    final ReserveInfoBean reserveInfo;

    ReserveCancelCallback(BikeMapActivity activity, ReserveInfoBean reserveInfo) {
        this.activity = activity;
        this.reserveInfo = reserveInfo;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onResult(Object result) {
        activity.cancelReserve(reserveInfo, false);
    }
}
