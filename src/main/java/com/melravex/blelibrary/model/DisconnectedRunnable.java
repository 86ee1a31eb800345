/*
 * Forwards a Bluetooth disconnection to the manager's action callback, doing nothing when no
 * callback is set.
 */
package com.melravex.blelibrary.model;

class DisconnectedRunnable implements Runnable {
    final CmdTaskManager taskManager;

    DisconnectedRunnable(CmdTaskManager cmdTaskManager) {
        taskManager = cmdTaskManager;
    }

    @Override
//蓝牙断开
    public void run() {
        if (taskManager.mActionCallback != null) {
            taskManager.mActionCallback.disconnected();
        }
    }
}
