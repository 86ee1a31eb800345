/*
 * Runs when the scan timer fires and looks up the address stored by BleLockListener.onFindDevices.
 * If no address was found and no lock has succeeded, it starts the GSM fallback and logs the
 * failure. Otherwise, unless GSM locking is running, it starts the Bluetooth operation on that
 * address. It then sets a connect timer that runs ConnectTimeoutTask.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 扫描超时后触发
 */
class ScanTimeoutTask implements Func1 {
    final LockManager manager;
    final String deviceName;

    ScanTimeoutTask(LockManager manager, String deviceName) {
        this.manager = manager;
        this.deviceName = deviceName;
    }

    @Override
    public Object call(Object t) {
        return onScanTimeout((Long)t);
    }

    @SuppressWarnings("unused")
    public Object onScanTimeout(Long value) {
        // For deviceName "1234" the lookup key is "NZ 1234", matching the full advertised name.
        String mac = manager.requestParams.get("NZ "+deviceName);
        boolean macEmpty = TextUtils.isEmpty(mac);
        if(macEmpty && !manager.unlockSucceeded){
            Logger.log("LockManager","扫描超时,没有扫描到指定设备,准备走gsm上锁");
            //启动gsm上锁
            manager.checkFirstTimeGsmResult();
            manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED,"关锁:蓝牙连接失败:未发现设备,扫描超时!准备走gsm上锁",
                    manager.transId,1,null,deviceName);
        } else {
            if(!manager.gsmLocking){
                Logger.log("LockManager","准备连接蓝牙");
                manager.bleController.startOperation(mac);
                //延迟后仍没连上蓝牙,走GSM上锁
                manager.activity.getSubscriptions().add(Observable.timer(manager.extendedTimeout?12000:7000, TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread()).map(new ConnectTimeoutTask(this)).subscribe());
            }
        }
        return null;
    }
}
