/*
 * Handles the server reply to the unlock request made on the Bluetooth path. It copies the
 * transaction id, device id and online state into UnLockManager. It then either reports success at
 * once, when the server says the transaction is done, or starts a BLE scan for the lock. Failures
 * reach the callback as an ErrorInfo of type 0.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GsmUnlockResponseBean;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class BleUnlockObserver implements Observer {
    final UnLockManager owner;

    BleUnlockObserver(UnLockManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.debug("",
                "" + e.getMessage());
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
        handleBleUnlockResponse(bean);

    }

    public void handleBleUnlockResponse(MelraVexNetInfo netInfo) {
        Logger.debug("",
                "" + netInfo.toString());
        if (netInfo.isSuccess()) {
            try {
                GsmUnlockResponseBean bean = Json.fromJson(netInfo.getResult(), GsmUnlockResponseBean.class);
                if (bean != null) {
                    owner.transId = bean.getTransId();
                    owner.gsmDevId = bean.getDevId();
                    // An isOnline of 0 marks the device offline. That gives it longer scan and
                    // connect timeouts (6 s and 12 s instead of 4 s and 7 s) and makes
                    // handleBleFailure report an error instead of falling back to GSM.
                    owner.offline = bean.getIsOnline() == 0;
                    Logger.debug("", owner.transId + "");
                    // Status 1 means the transaction already finished. The GSM loop is told to
                    // stop and success is reported with deviceFound forced to false; these flags
                    // change only when a callback is set.
                    if (bean.getTransStatus() == 1) {
                        if (owner.callback != null) {
                            owner.stopGsmLoop = true;
                            owner.requesting = false;
                            owner.deviceFound = false;
                            owner.callback.onSuccess(owner.deviceFound, owner.transId);
                        }
                    } else {
                        // Any other status starts the scan, whose timeout is armed in startScan.
                        owner.startScan(owner.deviceAddress);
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
