/*
 * When the connect timer fires, this checks whether Bluetooth is still unconnected and no lock has
 * succeeded. If so, it logs the failure under the scan task's device name and starts the GSM
 * fallback.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * 连接超时后触发
 */
class ConnectTimeoutTask implements Func1 {
    final ScanTimeoutTask scanTask;

    ConnectTimeoutTask(ScanTimeoutTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public Object call(Object t) {
        // The timer's Long tick carries no data and is ignored.
        return onConnectTimeout((Long)t);
    }

    @SuppressWarnings("unused")
    public Object onConnectTimeout(Long value) {
        if(!scanTask.manager.bleConnected && !scanTask.manager.unlockSucceeded){
            Logger.log("LockManager","连接蓝牙超时,准备走gsm上锁");
            scanTask.manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED, "关锁:蓝牙连接失败:连接蓝牙超时!准备走gsm上锁",
                    scanTask.manager.transId, 1, null, scanTask.deviceName);

            scanTask.manager.checkFirstTimeGsmResult();
        }
        // The null result is the mapped value, which the empty subscribe discards.
        return null;
    }
}
