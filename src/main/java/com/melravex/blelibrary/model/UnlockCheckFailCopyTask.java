/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 3.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockCheckFailCopyTask implements Runnable {
    final CmdTaskManager manager;

    UnlockCheckFailCopyTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(3, "解锁数据校验失败"));
    }
}
