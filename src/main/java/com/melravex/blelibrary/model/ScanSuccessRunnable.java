/*
 * Forwards a successful device scan to the manager's action callback, doing nothing when no
 * callback is set.
 */
package com.melravex.blelibrary.model;

class ScanSuccessRunnable implements Runnable {
    final CmdTaskManager taskManager;

    ScanSuccessRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
//扫描成功
    public void run() {
        if (taskManager.mActionCallback != null) {
            taskManager.mActionCallback.scanSuccess();
        }
    }
}
