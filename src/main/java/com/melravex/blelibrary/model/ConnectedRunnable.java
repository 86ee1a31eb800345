/*
 * Forwards a successful device connection to the manager's action callback, doing nothing when no
 * callback is set.
 */
package com.melravex.blelibrary.model;

class ConnectedRunnable implements Runnable {
    final CmdTaskManager taskManager;

    ConnectedRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
//成功连接设备
    public void run() {
        if (taskManager.mActionCallback != null) {
            taskManager.mActionCallback.connected();
        }
    }
}
