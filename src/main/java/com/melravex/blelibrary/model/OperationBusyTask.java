/*
 * Runnable that reports, through onErrorOperation, each busy state the manager currently shows:
 * unlocking, or reading transaction records.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;

class OperationBusyTask implements Runnable {
    final CmdTaskManager manager;

    OperationBusyTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The two checks are independent. If both states hold, the callback fires twice, with type
        // 7 then type 8; if neither holds, nothing is reported.
        if (manager.isUnlocking()) {
            manager.mActionCallback.onErrorOperation(new ErrorInfo(7, "解锁中不可发送其他蓝牙指令!"));
        }

        if (manager.isGettingRecordMessage()) {
            manager.mActionCallback.onErrorOperation(new ErrorInfo(8, "获取交易记录中!不可发送其他蓝牙指令!"));
        }
    }
}
