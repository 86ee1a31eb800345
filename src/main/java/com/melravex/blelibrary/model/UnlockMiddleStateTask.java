/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 0xF2.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockMiddleStateTask implements Runnable {
    final CmdTaskManager manager;

    UnlockMiddleStateTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(0xF2, "错误:未检测到开关的中间态"));
    }
}
