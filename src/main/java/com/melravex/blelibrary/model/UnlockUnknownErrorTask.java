/*
 * Runnable for unlock result codes that have no dedicated task. It clears mSettingLockStatus and
 * reports unlockOnFailed, using the raw unlockResult as the error type.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockUnknownErrorTask implements Runnable {
    final CmdTaskManager manager;
    final int unlockResult;

    UnlockUnknownErrorTask(CmdTaskManager manager, int unlockResult) {
        this.manager = manager;
        this.unlockResult = unlockResult;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        // The code passes through unchanged. A result of 0x42, for example, yields an ErrorInfo of
        // type 0x42.
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(unlockResult, "未知错误"));
    }
}
