/*
 * Runnable that turns a G-sensor setting result into a callback, and records the outcome in
 * mNormalCmdResultMap under key 6.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.enums.CmdStatusType;

class SetGSensorResultTask implements Runnable {
    final CmdTaskManager manager;
    final int result;

    SetGSensorResultTask(CmdTaskManager manager, int result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        // No callback means no map update either.
        if (manager.mActionCallback != null) {
            // Only 1 is success. Any other value stores RESPONSED_FAILED and calls
            // setG_SensorOnFailed with a null ErrorInfo.
            if (result == 1) {
                manager.mNormalCmdResultMap.put(6, CmdStatusType.SUCCESS);
                manager.mActionCallback.setG_SensorOnSuccess();
            } else {
                manager.mNormalCmdResultMap.put(6, CmdStatusType.RESPONSED_FAILED);
                manager.mActionCallback.setG_SensorOnFailed(null);
            }
        }
    }
}
