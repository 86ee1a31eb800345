/*
 * Runnable that reports unlockOnFailed with error type 9. Unlike the other unlock tasks, it leaves
 * mSettingLockStatus unchanged.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockParamErrorTask implements Runnable {
    final CmdTaskManager manager;

    UnlockParamErrorTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ErrorInfo errorInfo = new ErrorInfo(9, "解锁参数不正确!密文必须是32字节!");
        manager.mActionCallback.unlockOnFailed(errorInfo);
    }
}
