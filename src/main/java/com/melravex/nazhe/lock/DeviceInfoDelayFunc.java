/*
 * Timer step for the unlock flow: when the delay fires, it asks the manager's BLE controller for
 * device info, ignores the emitted tick and returns null.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class DeviceInfoDelayFunc implements Func1<Long,Object> {
    final UnLockCallback callback;

    DeviceInfoDelayFunc(UnLockCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call(Long interval) {
        return this.fetchDeviceInfo(interval);
    }

    public Object fetchDeviceInfo(Long tick) {
        Logger.log("UnLockManager", "delay200毫秒,准备获取设备信息");
        this.callback.manager.bleController.getDeviceInfo();
        return null;
    }
}
