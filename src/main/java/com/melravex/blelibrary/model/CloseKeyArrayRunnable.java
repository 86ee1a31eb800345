/*
 * Reports the outcome of closing the key-array command to the action callback, choosing success or
 * failure from a result code.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;

class CloseKeyArrayRunnable implements Runnable {
    final CmdTaskManager taskManager;
    final int result;

    CloseKeyArrayRunnable(CmdTaskManager cmdTaskManager, int i) {
        taskManager = cmdTaskManager;
        result = i;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            // Only a code of 1 counts as success; any other value, such as 0 or 2, takes the
            // failure branch and becomes the error type.
            if (result == 1) {
                taskManager.mActionCallback.closeTheCmdOfGetKeyArrayOnSuccess();
            } else {
                // Command 12 is marked RESPONSED_FAILED, so the NORMAL_CMD timeout check, which
                // acts only on OVERTIME_FAILED, will not report it a second time.
                taskManager.mNormalCmdResultMap.put(12, CmdStatusType.RESPONSED_FAILED);
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setType(result);
                errorInfo.setMessage("设置失败!");
                taskManager.mActionCallback.closeTheCmdOfGetKeyArrayOnFailed(errorInfo);
            }
        }
    }
}
