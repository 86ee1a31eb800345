/*
 * Receives BLE controller events for UnLockManager and moves the unlock forward. Scans add devices
 * whose names start with "NZ " to scanResults. A connection requests device info after 500 ms, and
 * device info with a key source triggers the server encryption request whose reply
 * SecretStringObserver turns into a BLE unlock. Success stops BLE, reports the result and passes
 * deviceFound true with the transId to the callback. Failure records the error code and either
 * falls back to GSM through the manager or goes to the callback.
 */
package com.melravex.nazhe.lock;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.nazhe.callback.ActionCallbackAdapter;
import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class UnLockCallback extends ActionCallbackAdapter {
    final UnLockManager manager;

    UnLockCallback(UnLockManager manager) {
        this.manager = manager;
    }

    public void onErrorOperation(ErrorInfo deviceRes) {
    }

    public void scanSuccess() {
    }

    public void lockOnFailed(ErrorInfo errorInfo) {
    }

    public void unlockOnFailed(ErrorInfo errorInfo) {
        // Every failure is recorded in app settings first, even when errorInfo is null.
        this.manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_UNLOCK, "蓝牙开锁失败!errorInfo=" + errorInfo, this.manager.transId, 1, null, this.manager.deviceAddress);
        int[] codes = new int[2];
        codes[0] = 242;
        codes[1] = 243;
        // With a null errorInfo the previous errorCode is kept and is still reported if positive.
        if (errorInfo != null) {
            this.manager.errorCode = errorInfo.getType();
        }
        // Only positive codes for a real transaction are reported; for example, type 242 with
        // transId 5 is reported, while type 0 is not.
        if ((this.manager.transId > 0) && (this.manager.errorCode > 0)) {
            this.manager.reportBleResult();
        }

        if (errorInfo != null) {
            // error types 242 and 243 go straight to the callback, all others fall back to gsm
            boolean isBLECode = true;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == errorInfo.getType()) {
                    isBLECode = false;
                }
            }
            if (isBLECode) {
                Logger.log("UnLockManager", "unlockOnFailed(ErrorInfo errorInfo)蓝牙解锁失败!!,准备gsm解锁,errorInfo:"
                        + errorInfo.toString());
                this.manager.handleBleFailure();
            } else if (this.manager.callback != null) {
                this.manager.callback.onError(errorInfo);
            }
        } else {
            // A null errorInfo goes straight to requestGsmUnlock rather than handleBleFailure.
            Logger.log("UnLockManager", "unlockOnFailed(ErrorInfo errorInfo)蓝牙解锁失败!!,准备gsm解锁,errorInfo:"
                    + errorInfo);
            this.manager.requestGsmUnlock();
        }
    }

    public void connected() {
        Logger.log("UnLockManager", "connected()");
        this.manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED, "开锁:蓝牙连接成功!", this.manager.transId, 1, null, this.manager.deviceAddress);
        if (this.manager.requesting)//如果已经在gsm解锁中,则直接返回
        {
            Logger.log("UnLockManager", "已经在gsm解锁,直接返回");
            return;
        }
        // bleConnected is set only outside GSM mode, so disconnected records an event only for
        // links this path accepted.
        this.manager.bleConnected = true;
        // Device info is requested 500 ms after connecting, through DeviceInfoDelayFunc on the
        // main thread.
        this.manager.activity.getSubscriptions().add(Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new DeviceInfoDelayFunc(this)).subscribe());
    }

    public void disconnected() {
        Logger.log("UnLockManager", "disconnected()");
        if (this.manager.bleConnected) {
            this.manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_DISCONNECTED, "蓝牙断开!", this.manager.transId, 1, null, this.manager.deviceAddress);
        }
        this.manager.bleConnected = false;
    }

    public void getDeviceInfoOnSuccess(DeviceInfo deviceInfo) {
        // Info without a key source is ignored here: the flow neither continues nor reports a
        // failure.
        if ((deviceInfo == null) || (TextUtils.isEmpty(deviceInfo.getKeySource())))
            return;
        Logger.log("UnLockManager", "getDeviceInfoOnSuccess,info:" + deviceInfo.toString());
        // The key source is kept in errorMessage and sent as keySource, together with
        // deviceAddress as blueId.
        this.manager.errorMessage = deviceInfo.getKeySource();
        SecretStringObserver secretStringObserver = new SecretStringObserver(this);
        Map<String, String> params = new HashMap<>();
        params.put("blueId", manager.deviceAddress);
        params.put("keySource", manager.errorMessage);
        this.manager.activity.subscribeNet(this.manager.activity.getNetworkHelper().queryEncryptKey(params), secretStringObserver);
    }

    public void getDeviceInfoOnFailed(ErrorInfo errorInfo) {
        Logger.log("UnLockManager", "getDeviceInfoOnFailed");
        this.manager.errorCode = -123;
        this.manager.handleBleFailure();
    }

    public void lockOnSuccess(Object object) {
    }

    public void unlockOnSuccess(Object object) {
        Logger.log("UnLockManager", "unlockOnSuccess(Object object)蓝牙解锁成功!");
        this.manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_UNLOCK, "蓝牙开锁成功!", this.manager.transId, 1, null, this.manager.deviceAddress);
        // The scan and link are stopped and the result reported with errorCode 0 before the
        // callback is told.
        this.manager.bleController.stopScan();
        this.manager.bleController.cutOffDevice();
        this.manager.errorCode = 0;
        this.manager.reportBleResult();
        if (this.manager.callback != null) {
            this.manager.stopGsmLoop = true;
            this.manager.deviceFound = true;
            this.manager.callback.onSuccess(this.manager.deviceFound, Integer.valueOf(this.manager.transId));
        }
    }

    public void onFindDevices(BluetoothDevice device, int rssi) {
        if (device == null)
            return;
        if (device == null
                || TextUtils.isEmpty(device.getName())
                || !device.getName().startsWith("NZ "))
            return;
        // Keyed by name, so a repeated name keeps the latest address.
        this.manager.scanResults.put(device.getName(), device.getAddress());
    }

    public void onLog(String argument) {
        // Each log line gets a new LogThread, which keeps file writes off the caller's thread.
        new LogThread(this, argument).start();
    }
}
