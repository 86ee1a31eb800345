/*
 * Mapped onto the 500 ms timer started in BleLockListener.connected(). When it fires, it asks the
 * Bluetooth controller for device info, whose result comes back through getDeviceInfoOnSuccess or
 * getDeviceInfoOnFailed.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * 蓝牙连接后延迟获取设备信息
 */
class DelayedDeviceInfoTask implements Func1 {
    final BleLockListener owner;

    DelayedDeviceInfoTask(BleLockListener owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object t) {
        return onDelayedDeviceInfo((Long)t);
    }

    @SuppressWarnings("unused")
    public Object onDelayedDeviceInfo(Long value) {
        Logger.log("LockManager", "delay200毫秒,准备获取设备信息");
        //获取设备信息
        owner.manager.bleController.getDeviceInfo();
        return null;
    }
}
