/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xF0.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockAlreadyStateTask implements Runnable {
    final CmdTaskManager manager;

    UnlockAlreadyStateTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xF0, "错误:已经是解/上锁状态"));
    }
}
