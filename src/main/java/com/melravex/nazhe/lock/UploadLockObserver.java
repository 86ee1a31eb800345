/*
 * Observer for LockManager's upload of the BLE lock result. It only logs, so neither a failed nor
 * a successful upload changes the lock flow. Each reply is cast to the network info type and
 * logged with toString.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

class UploadLockObserver implements rx.Observer {
    final LockManager manager;

    UploadLockObserver(LockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable throwable) {
        Logger.log("LockManager", "上传蓝牙上锁结果,上传记录到服务器失败!");
    }

    @Override
    public void onNext(Object obj) {
        handleUploadResponse((MelraVexNetInfo) obj);
    }

    public void handleUploadResponse(MelraVexNetInfo info) {
        Logger.log("LockManager", "上传蓝牙上锁结果,上传记录onNext!melraVexNetInfo:" + info.toString());
    }
}
