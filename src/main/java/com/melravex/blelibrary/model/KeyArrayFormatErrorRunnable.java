/*
 * Reports a badly formatted key-array reply as a failure of command 11, with error type 10, to the
 * key-array failure callback.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;

class KeyArrayFormatErrorRunnable implements Runnable {
    final CmdTaskManager taskManager;

    KeyArrayFormatErrorRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            // Setting RESPONSED_FAILED keeps the timeout check in TimeoutHandler, which only acts
            // on OVERTIME_FAILED, from reporting command 11 again.
            taskManager.mNormalCmdResultMap.put(11, CmdStatusType.RESPONSED_FAILED);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(10);
            errorInfo.setMessage("返回数据格式错误!");
            taskManager.mActionCallback.getKeyArrayOnFailed(errorInfo);
        }
    }
}
