/*
 * Handles the server reply to the unlock request made on the GSM path. That path is used when
 * Bluetooth is off or when BLE failed for an online device. It stores the transaction and device
 * ids, reports success when the transaction is already done and rejects an offline device while
 * Bluetooth is off. Otherwise it starts polling for the result. Other failures reach the callback
 * as type 0.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GsmUnlockResponseBean;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/*============GSM接口开门==============*/
class GsmUnlockObserver implements Observer {
    final UnLockManager owner;

    GsmUnlockObserver(UnLockManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.debug(UnLockManager.class.getSimpleName(), "" + e.getMessage());
        // A network error yields type 0 with an empty message and no error code.
        if (owner.callback != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(0);
            errorInfo.setMessage("");
            owner.callback.onError(errorInfo);
        }
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo bean = (MelraVexNetInfo) o;
        handleUnlockResponse(bean);
    }

    public void handleUnlockResponse(MelraVexNetInfo netInfo) {
        Logger.debug(UnLockManager.class.getSimpleName(), "" + netInfo.toString());
        if (netInfo.isSuccess()) {
            try {
                GsmUnlockResponseBean bean = Json.fromJson(netInfo.getResult(), GsmUnlockResponseBean.class);
                if (bean != null) {
                    owner.transId = bean.getTransId();
                    owner.gsmDevId = bean.getDevId();
                    // Status 1 means the lock already opened. Polling is stopped, requesting is
                    // cleared and success is reported with the current deviceFound; these flags
                    // change only when a callback is set.
                    if (bean.getTransStatus() == 1) {
                        if (owner.callback != null) {
                            owner.stopGsmLoop = true;
                            owner.requesting = false;
                            owner.callback.onSuccess(owner.deviceFound,
                                    owner.transId);
                        }
                    } else {
                        // 若是设备处于gsm线下,并且此刻蓝牙处于关闭状态,则直接报错
                        if (bean.getIsOnline() == 0
                                && !owner.isBluetoothEnabled()) {
                            // An offline device with Bluetooth off can be reached neither way, so
                            // the error type is 120 rather than 0. The online state is read from
                            // this reply; owner.offline is not updated here.
                            if (owner.callback != null) {
                                ErrorInfo errorInfo = new ErrorInfo();
                                errorInfo.setType(120);
                                errorInfo.setMessage("");
                                owner.callback.onError(
                                        errorInfo);
                            }
                        } else {
                            // Otherwise the status is polled up to seven times by startLoopCheck.
                            owner.startLoopCheck();
                        }
                    }
                } else {
                    // A null parse result passes on the server error code.
                    if (owner.callback != null) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(0);
                        errorInfo.setMessage("");
                        errorInfo.setErrorCode(netInfo.getErrorCode());
                        owner.callback.onError(errorInfo);
                    }
                }

            } catch (Exception e) {
                if (owner.callback != null) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setType(0);
                    errorInfo.setMessage("");
                    owner.callback.onError(errorInfo);
                }
                e.printStackTrace();
            }
        } else {
            // A reply that is not a success carries the server's own message and error code.
            if (owner.callback != null) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setType(0);
                errorInfo.setMessage(netInfo.getMessage());
                errorInfo.setErrorCode(netInfo.getErrorCode());
                owner.callback.onError(errorInfo);
            }
        }

    }
}
