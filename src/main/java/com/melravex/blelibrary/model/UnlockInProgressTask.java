/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xF1.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockInProgressTask implements Runnable {
    final CmdTaskManager manager;

    UnlockInProgressTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xF1, "错误:正在解/上锁状态"));
    }
}
