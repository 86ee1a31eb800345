/*
 * Runs delayed timeout checks for the command manager, branching on msg.what. Code 0 checks one
 * record sub-result, using the index in arg1, and calls callBackOnFailed directly. Code 1 checks
 * the final record-list result, and code 3 checks a normal command whose type is in arg1. Both of
 * these post runnables to mHandler to report the failure. Every other code is ignored.
 */
package com.melravex.blelibrary.model;

import android.os.Handler;
import android.os.Message;

import com.melravex.blelibrary.enums.CmdStatusType;
import com.melravex.blelibrary.utils.LOGUtil;

class TimeoutHandler extends Handler {

    /**
     * Shared manager whose result maps, flags and callback are read and changed here.
     */
    final CmdTaskManager taskManager;

    /**
     * Handler's no-argument constructor ties this handler to the looper of the creating thread.
     */
    TimeoutHandler(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LOGUtil.e(taskManager.Tag, "定时任务到来CHECK_SUB_RESULT,当前任务的记录索引:" + msg.arg1 + ",结果" + taskManager.mSubResultMap.get(msg.arg1));
                // A missing entry does nothing; an entry that is not SUCCESS, such as
                // OVERTIME_FAILED, calls callBackOnFailed.
                if (taskManager.mSubResultMap.get(msg.arg1) != null) {
                    CmdStatusType type = taskManager.mSubResultMap.get(msg.arg1);
                    if (type == null || type != CmdStatusType.SUCCESS) {
                        taskManager.callBackOnFailed();
                    }
                }
                break;
            case 1:
                LOGUtil.e(taskManager.Tag, "定时任务到来CHECK_FINAL_RESULT,结果" + taskManager.mGetRecordsListFianlResult);

                // Only OVERTIME_FAILED leads to a report, and the in-progress flag is cleared even
                // when no callback exists; SUCCESS and any other status are left alone.
                if (taskManager.mGetRecordsListFianlResult != CmdStatusType.SUCCESS) {
                    if (taskManager.mGetRecordsListFianlResult == CmdStatusType.OVERTIME_FAILED) {
                        taskManager.mIsGettingTransactionList = false;
                        if (taskManager.mActionCallback != null) {
                            taskManager.mHandler.post(new RecordsFinalFailedRunnable(this));
                        }
                    }
                }
                break;
            case 3:
                LOGUtil.e(taskManager.Tag, "定时任务到来NORMAL_CMD");
                int cmdType = msg.arg1;
                CmdStatusType res = taskManager.mNormalCmdResultMap.get(cmdType);
                LOGUtil.e(taskManager.Tag, "定时任务到来NORMAL_CMD,cmdType:" + (cmdType) + ",res:" + res);
                // Missing entries and RESPONSED_FAILED, which reply runnables such as
                // KeyEmptyErrorRunnable set, are skipped, so only a command whose status is still
                // OVERTIME_FAILED is reported.
                if (res != null && res == CmdStatusType.OVERTIME_FAILED) {
                    taskManager.mHandler.post(new TimeoutFailedRunnable(this, cmdType));
                }
                break;
        }
    }
}
