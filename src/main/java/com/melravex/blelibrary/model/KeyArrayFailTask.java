/*
 * Runnable that reports a key-array failure. It builds an ErrorInfo whose type is the raw result
 * code, marks key 11 as RESPONSED_FAILED, then calls getKeyArrayOnFailed.
 */
package com.melravex.blelibrary.model;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.CmdStatusType;

class KeyArrayFailTask implements Runnable {
    final CmdTaskManager manager;
    final int result;

    KeyArrayFailTask(CmdTaskManager manager, int result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        // With no callback registered, nothing happens, and that includes the map entry.
        if (manager.mActionCallback != null) {
            ErrorInfo error = new ErrorInfo();
            error.setType(result);
            // Codes 1 to 3 each get a fixed message. Any other code leaves the message unset, but
            // the type still carries the code.
            switch (result) {
                case 1:
                    error.setMessage("已经关闭了此功能,无法获取!");
                    break;
                case 2:
                    error.setMessage("生产出错,无秘钥!");
                    break;
                case 3:
                    error.setMessage("未知错误!");
                    break;
            }
            manager.mNormalCmdResultMap.put(11, CmdStatusType.RESPONSED_FAILED);
            manager.mActionCallback.getKeyArrayOnFailed(error);
        }
    }
}
