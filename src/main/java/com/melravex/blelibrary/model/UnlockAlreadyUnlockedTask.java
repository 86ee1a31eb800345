/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xFF.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockAlreadyUnlockedTask implements Runnable {
    final CmdTaskManager manager;

    UnlockAlreadyUnlockedTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xFF, "已经处于解锁状态,再解锁无效,此时不会产生新的交易记录"));
    }
}
