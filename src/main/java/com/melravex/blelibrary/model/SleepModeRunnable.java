/*
 * Reports the sleep-mode setting result: a code of 1 calls the success callback, and any other
 * code calls the failure callback with a null error.
 */
package com.melravex.blelibrary.model;

class SleepModeRunnable implements Runnable {
    final CmdTaskManager taskManager;
    final int result;

    SleepModeRunnable(CmdTaskManager cmdTaskManager, int i) {
        taskManager = cmdTaskManager;
        result = i;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            if (result == 1) {
                taskManager.mActionCallback.setSleepModeOnSuccess();
            } else {
                taskManager.mActionCallback.setSleepModeOnFailed(null);
            }
        }
    }
}
