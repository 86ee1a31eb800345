/*
 * Reports the final timeout of a record-list fetch by passing the manager's shared timeout error
 * to the record-list failure callback.
 */
package com.melravex.blelibrary.model;

class RecordsFinalFailedRunnable implements Runnable {
    final TimeoutHandler handler;

    RecordsFinalFailedRunnable(TimeoutHandler timeoutHandler) {
        handler = timeoutHandler;
    }

    @Override
    public void run() {
        handler.taskManager.mActionCallback.getTransactionRecordListOnFailed(handler.taskManager.mOverTimeError);
    }
}
