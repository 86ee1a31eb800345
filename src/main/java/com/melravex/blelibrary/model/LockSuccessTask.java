/*
 * Runnable that clears mSettingLockStatus and passes seatHeightResult unchanged to lockOnSuccess.
 * mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

class LockSuccessTask implements Runnable {
    final CmdTaskManager manager;
    final int seatHeightResult;

    LockSuccessTask(CmdTaskManager manager, int seatHeightResult) {
        this.manager = manager;
        this.seatHeightResult = seatHeightResult;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.lockOnSuccess(seatHeightResult);
    }
}
