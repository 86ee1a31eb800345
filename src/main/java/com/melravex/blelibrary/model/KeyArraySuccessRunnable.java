/*
 * Hands a key-array reply, split in two, to the success callback.
 */
package com.melravex.blelibrary.model;

class KeyArraySuccessRunnable implements Runnable {
    final CmdTaskManager taskManager;
    final String result;

    KeyArraySuccessRunnable(CmdTaskManager cmdTaskManager, String s) {
        taskManager = cmdTaskManager;
        result = s;
    }

    @Override
    public void run() {
        if (taskManager.mActionCallback != null) {
            // Characters 0 to 159 and 160 to 171 are passed separately, so the string must be at
            // least 172 long or substring throws.
            taskManager.mActionCallback.getKeyArrayOnSuccess(result.substring(0, 160), result.substring(160, 172));
        }
    }
}
