/*
 * Runnable that delivers a transaction-record result code to one of two callbacks, chosen by the
 * manager's mDeleteSize.
 */
package com.melravex.blelibrary.model;

class TransactionRecordResultTask implements Runnable {
    final CmdTaskManager manager;
    final int result;

    TransactionRecordResultTask(CmdTaskManager manager, int result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        if (manager.mActionCallback != null) {
            // When mDeleteSize is 0, the result goes to getTransactionRecordListSizeOnSuccess. Any
            // other value, such as 3, sends the same result to deleteTransactionRecordOnSuccess.
            if (manager.mDeleteSize == 0) {
                manager.mActionCallback.getTransactionRecordListSizeOnSuccess(result);
            } else {
                manager.mActionCallback.deleteTransactionRecordOnSuccess(result);
            }
        }
    }
}
