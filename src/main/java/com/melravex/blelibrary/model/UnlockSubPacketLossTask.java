/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 4.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockSubPacketLossTask implements Runnable {
    final CmdTaskManager manager;

    UnlockSubPacketLossTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(4, "解锁数据,子数据包丢失校验失败"));
    }
}
