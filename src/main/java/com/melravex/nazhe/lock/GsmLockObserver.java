/*
 * Handles a GSM lock request whose reply alone decides the result. Success calls
 * onSuccess3(false). A failed reply passes an ErrorInfo of type 4 with the server message, and a
 * stream error passes type 4 with a fixed message. gsmLocking is cleared in onNext, onError and
 * onCompleted.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class GsmLockObserver implements Observer {
    final LockManager manager;

    GsmLockObserver(LockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Object value) {
        handleGsmLockResult((MelraVexNetInfo)value);
    }

    @Override
    public void onCompleted() {
        try{
            Logger.log("LockManager", "gsmLock(),onCompleted(),准备开始loop获取结果");
            // Clearing it again here covers streams that complete after onNext. Any exception is
            // swallowed.
            manager.gsmLocking = false;
        }catch (Exception e){
        }

    }

    @Override
    public void onError(Throwable e) {
        Logger.log("LockManager", "gsmLock(),onError,gsm上锁接口调用失败!"+e.getMessage());
        manager.gsmLocking = false;
        if (manager.callback != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setType(4);
            errorInfo.setMessage("gsm上锁接口调用失败!");
            manager.callback.onFailed(errorInfo);
        }
    }

    @SuppressWarnings("unused")
	public void handleGsmLockResult(MelraVexNetInfo melraVexNetInfo) {
        Logger.log("LockManager", "gsmLock(),onNext");
        // Cleared before the outcome is checked, so both success and failure release the GSM lock
        // state.
        manager.gsmLocking = false;
        if (melraVexNetInfo.isSuccess()) {
            Logger.log("LockManager", "gsmLock(),onNext:isSuccess");
            if(manager.callback!=null){

                // Only unlockSucceeded changes here. gsmDone is left as it is, unlike the other
                // success paths.
                manager.unlockSucceeded = false;
                manager.callback.onSuccess3(manager.unlockSucceeded);
            }
        } else {
            Logger.log("LockManager", "gsmLock(),onNext:isFailed");
            if (manager.callback != null) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setType(4);
                errorInfo.setMessage(melraVexNetInfo.getMessage());
                manager.callback.onFailed(errorInfo);
            }
        }
    }
}
