/*
 * Runnable for lock result codes that have no dedicated task. It clears mSettingLockStatus and
 * reports lockOnFailed, using the raw unlockResult as the error type.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockUnknownErrorTask implements Runnable {
    final CmdTaskManager manager;
    final int unlockResult;

    LockUnknownErrorTask(CmdTaskManager manager, int unlockResult) {
        this.manager = manager;
        this.unlockResult = unlockResult;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        // The code is passed through as given. A result of 0x42, for example, arrives as an
        // ErrorInfo of type 0x42.
        manager.mActionCallback.lockOnFailed(new ErrorInfo(unlockResult, "未知错误"));
    }
}
