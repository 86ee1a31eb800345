/*
 * Runnable that clears mSettingLockStatus and reports unlockOnFailed with error type 3. It
 * requires a non-null mActionCallback.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class UnlockCheckFailTask implements Runnable {
    final CmdTaskManager manager;

    UnlockCheckFailTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnFailed(new ErrorInfo(3, "解锁数据校验失败"));
    }
}
