/*
 * Runnable that clears mSettingLockStatus and then, only if a callback is registered, reports
 * lockOnFailed with error type 3.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockCheckFailTask implements Runnable {
    final CmdTaskManager manager;

    LockCheckFailTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        if (manager.mActionCallback != null) {
            manager.mActionCallback.lockOnFailed(new ErrorInfo(3, "上锁数据校验失败"));
        }
    }
}
