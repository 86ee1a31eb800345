/*
 * Runnable that turns a factory-test result code into a callback, and records the command's
 * outcome in the manager's mNormalCmdResultMap under key 8.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.enums.CmdStatusType;

class FactoryTestResultTask implements Runnable {
    final CmdTaskManager manager;
    final int result;

    FactoryTestResultTask(CmdTaskManager manager, int result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        // The map entry is written only when a callback is registered, so with no callback the
        // stored status stays as it was.
        if (manager.mActionCallback != null) {
            // Only 1 counts as success. Any other value, such as 0 or 2, stores RESPONSED_FAILED
            // and calls factoryTestOnFailed with a null ErrorInfo.
            if (result == 1) {
                manager.mNormalCmdResultMap.put(8, CmdStatusType.SUCCESS);
                manager.mActionCallback.factoryTestOnSuccess();
            } else {
                manager.mNormalCmdResultMap.put(8, CmdStatusType.RESPONSED_FAILED);
                manager.mActionCallback.factoryTestOnFailed(null);
            }
        }
    }
}
