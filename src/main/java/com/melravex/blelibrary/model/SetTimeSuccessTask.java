/*
 * Runnable that calls setTimeOnSuccess when a callback is registered, and otherwise does nothing.
 */
package com.melravex.blelibrary.model;

class SetTimeSuccessTask implements Runnable {
    final CmdTaskManager manager;

    SetTimeSuccessTask(CmdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.mActionCallback != null) {
            manager.mActionCallback.setTimeOnSuccess();
        }
    }
}
