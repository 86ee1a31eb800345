/*
 * Runnable that clears mSettingLockStatus and reports lockOnFailed with error type 0xFE.
 * mActionCallback must be set before it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockStateErrorTask implements Runnable {
    final CmdTaskManager manager;

    LockStateErrorTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnFailed(new ErrorInfo(0xFE, "锁的状态错误"));
    }
}
