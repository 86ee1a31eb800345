/*
 * Reports an empty key in the key-array reply as a failure of command 11, with error type 11, to
 * the key-array failure callback.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;

class KeyEmptyErrorRunnable implements Runnable {
    final CmdTaskManager taskManager;

    KeyEmptyErrorRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            // Marking command 11 RESPONSED_FAILED stops the later NORMAL_CMD timeout check from
            // posting a second failure for it.
            taskManager.mNormalCmdResultMap.put(11, CmdStatusType.RESPONSED_FAILED);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(11);
            errorInfo.setMessage("返回秘钥为空!");
            taskManager.mActionCallback.getKeyArrayOnFailed(errorInfo);
        }
    }
}
