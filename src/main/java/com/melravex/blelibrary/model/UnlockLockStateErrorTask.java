/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xFE.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockLockStateErrorTask implements Runnable {
    final CmdTaskManager manager;

    UnlockLockStateErrorTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xFE, "锁的状态错误"));
    }
}
