/*
 * Runnable that clears mSettingLockStatus and reports lockOnFailed with error type 4.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockSubPacketLossTask implements Runnable {
    final CmdTaskManager manager;

    LockSubPacketLossTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnFailed(new ErrorInfo(4, "上锁数据,子数据包丢失校验失败"));
    }
}
