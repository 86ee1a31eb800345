/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xF3.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockFinalStateTask implements Runnable {
    final CmdTaskManager manager;

    UnlockFinalStateTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xF3, "错误:开关的最终状态错误"));
    }
}
