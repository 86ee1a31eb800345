/*
 * Runnable that turns a light/buzzer setting result into a callback, and records the outcome in
 * mNormalCmdResultMap under key 7.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;

class SetLightBuzzerResultTask implements Runnable {
    final CmdTaskManager manager;
    final int result;

    SetLightBuzzerResultTask(CmdTaskManager manager, int result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        // With no callback registered, neither the map nor any listener is touched.
        if (manager.mActionCallback != null) {
            // Result 1 stores SUCCESS and calls setLightBuzzerOnSuccess. Result 2 and every other
            // value store RESPONSED_FAILED and report an ErrorInfo of type 6 with the same
            // message.
            if (result == 1) {
                manager.mNormalCmdResultMap.put(7, CmdStatusType.SUCCESS);
                manager.mActionCallback.setLightBuzzerOnSuccess();
            } else if (result == 2) {
                manager.mNormalCmdResultMap.put(7, CmdStatusType.RESPONSED_FAILED);
                manager.mActionCallback.setLightBuzzerOnFailed(new ErrorInfo(6, "设置蜂鸣器失败"));
            } else {
                manager.mNormalCmdResultMap.put(7, CmdStatusType.RESPONSED_FAILED);
                manager.mActionCallback.setLightBuzzerOnFailed(new ErrorInfo(6, "设置蜂鸣器失败"));
            }
        }
    }
}
