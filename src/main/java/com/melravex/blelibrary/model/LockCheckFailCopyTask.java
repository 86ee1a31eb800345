/*
 * Runnable that ends a lock attempt by clearing mSettingLockStatus. It then calls lockOnFailed
 * with error type 3 if a callback is registered.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class LockCheckFailCopyTask implements Runnable {
    final CmdTaskManager manager;

    LockCheckFailCopyTask(CmdTaskManager manager) {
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
