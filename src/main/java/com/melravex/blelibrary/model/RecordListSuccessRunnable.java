/*
 * Finishes a transaction-record fetch by clearing the in-progress flag and passing the manager's
 * gathered record list to the success callback.
 */
package com.melravex.blelibrary.model;

class RecordListSuccessRunnable implements Runnable {
    final CmdTaskManager taskManager;

    RecordListSuccessRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            // The flag is cleared only inside this check, so it stays set when no callback exists.
            taskManager.mIsGettingTransactionList = false;
            taskManager.mActionCallback.getTransactionRecordListOnSuccess(taskManager.mList);
        }
    }
}
