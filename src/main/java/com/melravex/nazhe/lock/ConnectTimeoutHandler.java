/*
 * Runs when the connect timer armed by ScanTimeoutHandler fires. If neither bleConnected nor
 * deviceFound is set by then, it records a failed connect, sets errorCode 201 and reports that
 * result when a transaction id exists. It then hands over to handleBleFailure.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class ConnectTimeoutHandler implements Func1<Long, Object> {
    final ScanTimeoutHandler scanHandler;

    ConnectTimeoutHandler(ScanTimeoutHandler scanHandler) {
        this.scanHandler = scanHandler;
    }

    @Override
    public Object call(Long tick) {
        if (!scanHandler.owner.bleConnected && !scanHandler.owner.deviceFound) {
            // 在一段时间后,仍未连上蓝牙
            Logger.debug(UnLockManager.class.getSimpleName(), "连接蓝牙超时判定");
            scanHandler.owner.activity.getAppSettings()
                    .recordBleAction(BleActionType.BLE_CONNECTED, "开锁:蓝牙连接失败:连接蓝牙超时!", scanHandler.owner.transId, 1, null, scanHandler.deviceAddress);
            scanHandler.owner.errorCode = 201;
            // errorCode was just set to 201, so only transId > 0 decides whether the report is
            // sent.
            if (scanHandler.owner.transId > 0 && scanHandler
                    .owner.errorCode > 0) {
                scanHandler.owner.reportBleResult();
            }
            scanHandler.owner.handleBleFailure();
        }
        return null;
    }
}
