/*
 * Handles the result of a version 2 Bluetooth unlock for BikeMapActivity. On success with an
 * Integer first value, it stores the trip id, MAC address and key from objects 0 to 2 and starts
 * the lock manager's Bluetooth loop with them. One second later BleUnlockRetryRunnable switches to
 * riding mode. Any exception along that path, or an error callback, shows the error and returns to
 * idle mode.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.nazhe.lock.CallbackWithError;
import com.melravex.nazhe.util.Logger;

class BleUnlockCallback implements CallbackWithError {
    final BikeMapActivity activity;

    BleUnlockCallback(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... objects) {
        activity.binding.unlockLoadingView.showSuccess(objects);

        if (null != objects && objects[0] instanceof Integer) {
            try {
                Logger.log("BikeMapActivity", "解锁成功了,objects[0]:" + objects[0].toString());
                Logger.log("BikeMapActivity", "解锁成功了,objects[1]:" + objects[1].toString());
                Logger.log("BikeMapActivity", "解锁成功了,objects[2]:" + objects[2].toString());

                // The expected order is objects[0] as the Integer trip id, objects[1] as the MAC
                // address String and objects[2] as the key bytes. A wrong type throws
                // ClassCastException and lands in the catch below.
                activity.transId = (int) objects[0];
                activity.macAddress = (String) objects[1];
                activity.encryptKey = (byte[]) objects[2];
                activity.deviceId = activity.nazheLockManager.getStatus();

                activity.nazheLockManager.startBleLoop(activity.macAddress, activity.encryptKey);
                activity.binding.unlockLoadingView.postDelayed(new BleUnlockRetryRunnable(this), 1000L);//二代锁,延时后继续

            } catch (Exception e) {
                activity.binding.unlockLoadingView.showError(new ErrorInfo());
                Logger.log("BikeMapActivity", "二代锁开锁成功回调异常:" + e.getMessage());
                activity.showIdleMode();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Logger.log("BikeMapActivity", "二代锁开锁失败回调:" + errorInfo.getMessage());

        activity.binding.unlockLoadingView.showError(errorInfo);
        Logger.log("BikeMapActivity", errorInfo.getMessage());
        activity.showIdleMode();
    }
}
