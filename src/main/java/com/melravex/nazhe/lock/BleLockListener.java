/*
 * Receives Bluetooth library callbacks during a lock operation and moves the shared LockManager
 * state forward. Scanned devices whose name starts with "NZ " are stored by name and address in
 * manager.requestParams, where ScanTimeoutTask looks them up. After a connection, a 500 ms
 * main-thread timer runs DelayedDeviceInfoTask to request device info. A key source from that info
 * is sent to queryEncryptKey, whose SecretRequestObserver issues the Bluetooth lock command.
 * Device-info failures and most lock failures fall back to manager.checkFirstTimeGsmResult, and
 * the flags gsmLocking, bleConnected, gsmDone and unlockSucceeded are shared with the GSM
 * observers and timer tasks.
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
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

//锁蓝牙回调接口
class BleLockListener extends ActionCallbackAdapter {
    final LockManager manager;

    BleLockListener(LockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFindDevices(BluetoothDevice bluetoothDevice, int rssi) {
        if (bluetoothDevice != null) {
            if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().startsWith("NZ ")) {
                //将扫描到的NZ设备的名称和地址存起来
                Logger.log("LockManager", "==================onFindDevices:name:"+bluetoothDevice.getName()+",mac:"+bluetoothDevice.getAddress());
                // The key is the full advertised name including the "NZ " prefix, so
                // ScanTimeoutTask must look up "NZ "+deviceName. A later scan hit with the same
                // name overwrites the earlier address.
                manager.requestParams.put(bluetoothDevice.getName(), bluetoothDevice.getAddress());
            }
        }
    }

	@Override
	public void scanSuccess() {
	}

	@Override
    public void connected() {
        Logger.log("LockManager", "connected()");
        //加上蓝牙连接成功的日志
        manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED,"关锁:蓝牙连接成功!",manager.transId, 1 ,null,manager.blueId);
        // The connect log above is written even when GSM locking is already running. In that case,
        // device info is never requested, so the Bluetooth and GSM paths do not both try to lock.
        if (manager.gsmLocking) {
            Logger.log("LockManager", "已经在gsm上锁,直接返回");
            return;
        }
        // Setting this before the delay stops ConnectTimeoutTask from starting the GSM fallback.
        // It also lets disconnected() know a real connection existed.
        manager.bleConnected = true;
        // One-shot 500 ms timer on the main thread. Its subscription is kept in the activity's
        // subscription list.
        manager.activity.getSubscriptions().add(Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new DelayedDeviceInfoTask(this)).subscribe());
    }

    @Override
    public void disconnected() {
        Logger.log("LockManager", "disconnected()");
        //加上蓝牙断开的日志
        if(manager.bleConnected) {
            manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_DISCONNECTED, "蓝牙断开!", manager.transId, 1, null, manager.blueId);
        }
        // Cleared after the log check so a second disconnect callback does not log twice.
        manager.bleConnected = false;
    }

    @Override
    public void getDeviceInfoOnSuccess(DeviceInfo deviceInfo) {
        // If the info is null or has an empty key source, nothing is requested and no GSM fallback
        // is started from here.
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getKeySource())) {
            Logger.log("LockManager", "getDeviceInfoOnSuccess,info:"+deviceInfo.toString());
            String keySource = deviceInfo.getKeySource();
            Observer observable = new SecretRequestObserver(this);
            HashMap map = new HashMap();
            // transId is sent as text; blueId and keySource identify which lock and key the server
            // should encrypt for.
            map.put("transId", ""+manager.transId);
            map.put("blueId", manager.blueId);
            map.put("keySource", keySource);
            manager.activity.subscribeNet(manager.activity.getNetworkHelper().queryEncryptKey(map), observable);
        }
    }

    //获取设备信息失败,走gsm上锁
    @Override
    public void getDeviceInfoOnFailed(ErrorInfo errorInfo) {
        Logger.log("LockManager", "getDeviceInfoOnFailed,准备gsm上锁");

        manager.checkFirstTimeGsmResult();
    }

    @Override
    public void onErrorOperation(ErrorInfo errorInfo) {
    }

    @Override
    public void onLog(String log) {
    }

    @Override
    public void lockOnSuccess(Object o) {
        Logger.log("LockManager", "lockOnSuccess(Object object)蓝牙上锁成功!");
        //加上蓝牙关锁成功的日志
        manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_LOCK,"蓝牙关锁成功!!",manager.transId,
                1,null,manager.blueId);
        //关闭蓝牙
        manager.bleController.stopScan();
        // The scan is stopped and the device released before the result is uploaded, so nothing
        // stays connected after success.
        manager.bleController.cutOffDevice();
        manager.uploadLockResult();

        // gsmDone and unlockSucceeded are only changed when a callback is set. onSuccess3 gets
        // true here, while the GSM success paths pass false.
        if(manager.callback!=null){
            manager.gsmDone = true;
            manager.unlockSucceeded = true;
            manager.callback.onSuccess3(manager.unlockSucceeded);
        }
    }

    /**************************************蓝牙上锁失败处理***************************************************/
    @Override
    public void lockOnFailed(ErrorInfo errorInfo) {

        manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_LOCK,"蓝牙关锁失败!errorInfo="+errorInfo,manager.transId,
                1,null,manager.blueId);
        // Error types 242 and 243 fail straight to the callback. Any other type, e.g. 5, goes to
        // the GSM fallback.
        final int[] codes = {242, 243};
        boolean isBLECode = true;
        if (errorInfo != null) {
            // The error type is stored on the manager before uploadLockResult runs.
            manager.bleErrorCode = errorInfo.getType();
        }
        manager.uploadLockResult();
        //这些错误码不走gsm上锁,直接回调失败
        if (errorInfo != null) {
            for (int i = 0; i < codes.length; i++) {
                if (codes[i] == errorInfo.getType()) {
                    isBLECode = false;
                }
            }
            //其它错误码走gsm上锁流程
            if (isBLECode) {
                Logger.log("LockManager", "lockOnFailed(ErrorInfo errorInfo)蓝牙上锁失败!!,准备gsm上锁,errorInfo:"+errorInfo.toString());
                manager.checkFirstTimeGsmResult();
            } else if (manager.callback != null) {
                manager.callback.onFailed(errorInfo);
            }
        }else{
            Logger.log("LockManager", "lockOnFailed(ErrorInfo errorInfo)蓝牙上锁失败!!,准备gsm上锁,errorInfo:"+errorInfo);
            manager.checkFirstTimeGsmResult();
        }
    }

    @Override
    public void unlockOnSuccess(Object object) {
    }

    @Override
    public void unlockOnFailed(ErrorInfo errorInfo) {
    }
}
