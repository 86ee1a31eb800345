/*
 * Parses a GSM lock reply only to update manager.extendedTimeout. Neither the reply nor an error
 * starts a scan or calls the lock callback.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class GsmLockSilentCallback implements Observer {
        final LockManager manager;

        GsmLockSilentCallback(LockManager manager) {
            this.manager = manager;
        }

        @Override
        public void onNext(Object value) {
            handleGsmLockSilentReply((MelraVexNetInfo)value);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            Logger.log("LockManager", "gsmLockWithoutResponseHandler():gsm上锁接口调用失败!"+e.getMessage());
        }

        @SuppressWarnings("unused")
		public void handleGsmLockSilentReply(MelraVexNetInfo melraVexNetInfo) {
            Logger.log("LockManager", "gsmLockWithoutResponseHandler(),melraVexNetInfo:"+ melraVexNetInfo.toString());
            try{
                if(melraVexNetInfo.isSuccess() && melraVexNetInfo.getResult() != null){
                    Integer integer = Json.fromJson(melraVexNetInfo.getResult(), Integer.class);
                    // A result of 0 gives true and any other number gives false. A failed reply or
                    // a null result leaves the flag unchanged.
                    manager.extendedTimeout = (integer == 0);
                }

            }catch (Exception e){
                // Parse errors are only printed, so extendedTimeout keeps its earlier value.
                e.printStackTrace();
            }
        }
    }
