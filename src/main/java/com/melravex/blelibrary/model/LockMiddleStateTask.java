/*
 * Runnable that clears mSettingLockStatus and reports lockOnFailed with error type 0xF2.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockMiddleStateTask implements Runnable {
    final CmdTaskManager manager;

    LockMiddleStateTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnFailed(new ErrorInfo(0xF2, "错误:未检测到开关的中间态"));
    }
}
