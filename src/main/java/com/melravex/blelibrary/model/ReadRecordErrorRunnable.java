/*
 * Reports a failed transaction-record read to the record-list failure callback, as a new ErrorInfo
 * with type 2.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class ReadRecordErrorRunnable implements Runnable {
    final CmdTaskManager taskManager;

    ReadRecordErrorRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
    public void run() {
        taskManager.mActionCallback.getTransactionRecordListOnFailed(new ErrorInfo(2, "读取数据出错"));
    }
}
