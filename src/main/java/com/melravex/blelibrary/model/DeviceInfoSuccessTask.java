/*
 * Runnable that hands a DeviceInfo to the manager's action callback through
 * getDeviceInfoOnSuccess, and does nothing when no callback is registered.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.DeviceInfo;

class DeviceInfoSuccessTask implements Runnable {
    final CmdTaskManager manager;
    final DeviceInfo info;

    DeviceInfoSuccessTask(CmdTaskManager manager, DeviceInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        if (manager.mActionCallback != null) {
            manager.mActionCallback.getDeviceInfoOnSuccess(info);
        }
    }
}
