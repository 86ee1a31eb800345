/*
 * Runnable that clears mSettingLockStatus and reports lockOnFailed with error type 0xF0.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockWrongCommandTask implements Runnable {
    final CmdTaskManager manager;

    LockWrongCommandTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnFailed(new ErrorInfo(0xF0, "错误:错误的指令，解锁状态进行解锁操作，或者上锁状态进行上锁操作"));
    }
}
