/*
 * Runnable that clears mSettingLockStatus and passes seatHeightResult unchanged to
 * unlockOnSuccess. mActionCallback must be non-null when it runs.
 */
package com.melravex.blelibrary.model;

class UnlockSuccessTask implements Runnable {
    final CmdTaskManager manager;
    final int seatHeightResult;

    UnlockSuccessTask(CmdTaskManager manager, int seatHeightResult) {
        this.manager = manager;
        this.seatHeightResult = seatHeightResult;
    }

    @Override
    public void run() {
        manager.mSettingLockStatus = false;
        manager.mActionCallback.unlockOnSuccess(seatHeightResult);
    }
}
