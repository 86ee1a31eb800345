/*
 * Observer for UnLockManager's upload of the BLE unlock result. A failure is logged with its
 * message and a reply is logged through toString, and neither changes the unlock state.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

class UploadRecordObserver implements rx.Observer {
    final UnLockManager manager;

    UploadRecordObserver(UnLockManager manager) {
        this.manager = manager;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        Logger.log("UnLockManager", "蓝牙解锁结果,上传记录到服务器失败!" + throwable.getMessage());
    }

    public void onNext(Object obj) {
        handleRecordResponse((MelraVexNetInfo) obj);
    }

    public void handleRecordResponse(MelraVexNetInfo melravexNetInfo) {
        Logger.log("UnLockManager", "蓝牙解锁结果,上传记录onNext!melraVexNetInfo:" + melravexNetInfo.toString());
    }
}
