/*
 * Runnable that clears mSettingLockStatus and reports lockOnFailed with error type 0xF1.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockInProgressTask implements Runnable {
    final CmdTaskManager manager;

    LockInProgressTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnFailed(new ErrorInfo(0xF1, "错误:当前正在进行解锁、上锁操作"));
    }
}
