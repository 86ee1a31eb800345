/*
 * Handles the reply to a GSM lock request, then always tries to continue with a Bluetooth scan for
 * manager.blueId. A numeric result sets extendedTimeout, which ScanTimeoutTask uses to choose
 * between a 12000 ms and a 7000 ms connect timeout.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class GsmLockCallback implements Observer {
        final LockManager manager;

        GsmLockCallback(LockManager manager) {
            this.manager = manager;
        }

        @Override
        public void onNext(Object value) {
            handleGsmLockReply((MelraVexNetInfo)value);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            Logger.log("LockManager", "gsmLockWithoutResponseHandler():gsm上锁接口调用失败!");
            // Even when the request fails, a Bluetooth scan is still started.
            manager.scanForDevice(manager.blueId);
        }

        @SuppressWarnings("unused")
		public void handleGsmLockReply(MelraVexNetInfo melraVexNetInfo) {
            Logger.log("LockManager", "gsmLockWithoutResponseHandler(),melraVexNetInfo:"+ melraVexNetInfo.toString());
            try{
                if(melraVexNetInfo.isSuccess() && melraVexNetInfo.getResult() != null){
                    Integer integer = Json.fromJson(melraVexNetInfo.getResult(), Integer.class);
                    // A result of 0 sets extendedTimeout to true and any other number sets it to
                    // false. A failed reply or a null result leaves the flag as it was.
                    manager.extendedTimeout = (integer == 0);
                }
                // If parsing above throws, this call is skipped and no scan starts.
                manager.scanForDevice(manager.blueId);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
