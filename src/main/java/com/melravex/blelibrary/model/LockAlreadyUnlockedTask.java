/*
 * Runnable that clears the manager's mSettingLockStatus flag and, when a callback is registered,
 * reports lockOnFailed with error type 0xFF.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockAlreadyUnlockedTask implements Runnable {
    final CmdTaskManager manager;

    LockAlreadyUnlockedTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The flag is cleared even when no callback is registered.
        manager.mSettingLockStatus = false;
        if (manager.mActionCallback != null) {
            manager.mActionCallback.lockOnFailed(new ErrorInfo(0xFF, "已经处于解锁状态,再解锁无效,此时不会产生新的交易记录"));
        }
    }
}
