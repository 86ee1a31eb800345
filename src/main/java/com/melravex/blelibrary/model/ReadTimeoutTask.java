/*
 * Runnable that reports getTransactionRecordListOnFailed with error type 202. mActionCallback must
 * be non-null when it runs.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class ReadTimeoutTask implements Runnable {
    final CmdTaskManager manager;

    ReadTimeoutTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mActionCallback.getTransactionRecordListOnFailed(new ErrorInfo(202, "读取超时"));
    }
}
