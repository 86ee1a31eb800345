/*
 * Handles the server reply to the first GSM lock result query made by checkFirstTimeGsmResult. A
 * successful reply whose devTransResult equals GsmResultType.SUCCESSFULLY ends the lock with
 * onSuccess3(false). A failed reply, any other result value, or a stream error clears gsmLocking
 * and hands over to gsmLockAndEnd. A parse exception instead reports an error of type 4 to the
 * callback. Clearing gsmLocking lets BleLockListener.connected and ScanTimeoutTask go ahead with
 * Bluetooth again.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.LooperResultBean;
import com.melravex.nazhe.enums.GsmResultType;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

//首次通过gsm上锁,查询结果
    class FirstGsmResultObserver implements Observer {
        final LockManager manager;

        FirstGsmResultObserver(LockManager manager) {
            this.manager = manager;
        }

        @SuppressWarnings("unused")
		@Override
        public void onNext(Object value) {
            handleFirstGsmResult((MelraVexNetInfo)value);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果查询onError");
            // A network error is handled the same way as a failed reply: the flag is cleared and
            // gsmLockAndEnd runs.
            manager.gsmLocking = false;
            manager.gsmLockAndEnd();
        }

        @SuppressWarnings("unused")
		public void handleFirstGsmResult(MelraVexNetInfo melraVexNetInfo) {
            Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果查询onNext");
            if (melraVexNetInfo.isSuccess()) {
                try {
                    // If parsing throws or yields null, the failure ends up in the catch block
                    // below.
                    LooperResultBean result = Json.fromJson(melraVexNetInfo.getResult(), LooperResultBean.class);
                    boolean lockSuccess = result.getDevTransResult() == GsmResultType.SUCCESSFULLY.getValue();
                    if(lockSuccess){
                        Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果:gsm上锁成功!");
                        // All three flags change only when a callback is set. Otherwise gsmLocking
                        // keeps its current value.
                        if(manager.callback!=null){
                            manager.gsmDone = true;
                            manager.gsmLocking = false;
                            // false marks the success as coming from GSM, not from the Bluetooth
                            // path.
                            manager.unlockSucceeded = false;
                            manager.callback.onSuccess3(manager.unlockSucceeded);
                        }
                    } else{
                        Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果:gsm上锁失败!");
                        manager.gsmLocking = false;
                        manager.gsmLockAndEnd();

                    }
                } catch (Exception e) {
                    Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果:gsm上锁失败!"+e.getMessage());
                    // Unlike the failure branches, this does not call gsmLockAndEnd. It reports
                    // type 4 straight to the callback instead.
                    manager.gsmLocking = false;
                    if (manager.callback != null) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setType(4);
                        errorInfo.setMessage("gsm上锁接口调用失败!");
                        manager.callback.onFailed(errorInfo);
                    }
                    e.printStackTrace();
                }
            } else{
                Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果查询onError");
                manager.gsmLocking = false;
                manager.gsmLockAndEnd();
            }
        }
    }
