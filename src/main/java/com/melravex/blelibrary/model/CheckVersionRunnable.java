/*
 * Hands a device version check result to the manager's action callback, wrapping the result code
 * and version number taken at construction in a DevicesVersionInfo.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.DevicesVersionInfo;

class CheckVersionRunnable implements Runnable {
    final CmdTaskManager taskManager;
    final int result;
    final int versionNo;

    CheckVersionRunnable(CmdTaskManager cmdTaskManager, int i, int version) {
        taskManager = cmdTaskManager;
        result = i;
        versionNo = version;
    }

    @Override
    public void run() {
        // When no callback is set, the result is dropped and nothing else changes.
        if (taskManager.mActionCallback != null) {
            DevicesVersionInfo devicesVersionInfo = new DevicesVersionInfo();
            devicesVersionInfo.setResult(result);
            devicesVersionInfo.setVersionNO(versionNo);
            taskManager.mActionCallback.checkVersionOnSuccess(devicesVersionInfo);
        }
    }
}
