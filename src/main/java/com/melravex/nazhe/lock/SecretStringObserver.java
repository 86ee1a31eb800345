/*
 * Handles the server reply to the encryption key request made in getDeviceInfoOnSuccess. A parsed
 * SecretString with flag 1 sends the manager to GSM unlocking. Any other parsed SecretString
 * drives the BLE unlock with the returned index and secret, the manager's transId and deviceId,
 * and the time in seconds. A request error, an unsuccessful or null result, a null parse or an
 * exception each set errorCode -124 and call handleBleFailure.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.SecretString;
import com.melravex.nazhe.util.Logger;

class SecretStringObserver implements rx.Observer {
    final UnLockCallback callback;

    SecretStringObserver(UnLockCallback callback) {
        this.callback = callback;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        Logger.log("UnLockManager", "调用服务器加密的接口失败,失败原因:" + throwable.getMessage());
        this.callback.manager.errorCode = -124;
        this.callback.manager.handleBleFailure();
    }

    public void onNext(Object obj) {
        handleSecretResult((MelraVexNetInfo) obj);
    }

    public void handleSecretResult(MelraVexNetInfo info) {
        Logger.log("UnLockManager", "调用服务器加密的接口成功!");
        if ((info.isSuccess()) && (info.getResult() != null)) {
            try {
                SecretString secretString = Json.fromJson(info.getResult(), SecretString.class);
                if (secretString == null) {
                    Logger.log("UnLockManager", "加密出错");
                    this.callback.manager.errorCode = -124;
                    this.callback.manager.handleBleFailure();
                } else {
                    // curTime is treated as milliseconds and cut to whole seconds; for example
                    // 1500000000999 becomes 1500000000, which still fits in an int.
                    int i = (int) (secretString.getCurTime() / 1000L);
                    if (secretString.getFlag() == 1) {
                        Logger.log("UnLockManager", "已经下发过了gsm指令,不再下发蓝牙指令");
                        // This path calls requestGsmUnlock directly, without setting errorCode.
                        this.callback.manager.requestGsmUnlock();
                    } else {
                        Logger.log("UnLockManager", "调用蓝牙指令,准备蓝牙解锁");
                        this.callback.manager.bleController.unlock(secretString.getIndex(), this.callback.manager.transId, this.callback.manager.deviceId, i, secretString.getSecret());
                    }
                }
            } catch (Exception e) {
                // The catch also covers exceptions thrown by bleController.unlock, which are
                // handled like a parse error.
                Logger.log("UnLockManager", "解析出错,准备gsm解锁");
                this.callback.manager.errorCode = -124;
                this.callback.manager.handleBleFailure();
                e.printStackTrace();
            }
        } else {
            Logger.log("UnLockManager", "加密出错,准备gsm解锁");
            this.callback.manager.errorCode = -124;
            this.callback.manager.handleBleFailure();
        }
    }
}
