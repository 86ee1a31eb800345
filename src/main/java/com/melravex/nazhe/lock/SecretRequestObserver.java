/*
 * Handles the server reply to queryEncryptKey. On success, it parses a SecretString and sends the
 * Bluetooth lock command, whose result arrives at BleLockListener.lockOnSuccess or lockOnFailed.
 * Error code "000009" is reported as a successful lock with false. Any other error code, a parse
 * failure or a stream error starts checkFirstTimeGsmResult.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.SecretString;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

//向服务器请求密钥 observer
class SecretRequestObserver implements Observer {
        final BleLockListener owner;

        SecretRequestObserver(BleLockListener owner) {
            this.owner = owner;
        }

        @Override
        public void onNext(Object value) {
            handleSecretResponse((MelraVexNetInfo)value);
        }

        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) {
            Logger.log("LockManager", "调用服务器加密的接口失败,准备走gsm上锁,失败原因:"+e.getMessage());
            // A network failure fetching the key falls back to GSM.
            owner.manager.checkFirstTimeGsmResult();
        }

        @SuppressWarnings("unused")
		public void handleSecretResponse(MelraVexNetInfo melraVexNetInfo) {
            Logger.log("LockManager", "调用服务器加密的接口成功!melraVexNetInfo:"+melraVexNetInfo.toString());
            if(melraVexNetInfo.isSuccess()){
                try {
                    SecretString obj = Json.fromJson(melraVexNetInfo.getResult(), SecretString.class);
                    // curTime is in milliseconds and is cut to whole seconds, e.g. 123456789
                    // becomes 123456.
                    int times = (int)(obj.getCurTime() / 1000);
                    Logger.log("LockManager", "调用蓝牙指令,准备蓝牙上锁");
                    // The result comes back asynchronously through lockOnSuccess or lockOnFailed.
                    owner.manager.bleController.lock(obj.getIndex(), owner.manager.transId, owner.manager.keyIndex, times, obj.getSecret());
                } catch (Exception e) {
                    Logger.log("LockManager", "解析出错,准备gsm上锁");
                    // This also catches a null SecretString, which would throw when its fields are
                    // read.
                    owner.manager.checkFirstTimeGsmResult();
                    e.printStackTrace();
                }
            } else{
                if("000009".equals(melraVexNetInfo.getErrorCode())){
                    Logger.log("LockManager", "加密000009,上锁成功");

                    // The flags are only set when a callback exists. false marks the result as not
                    // coming from Bluetooth.
                    if(owner.manager.callback!=null){
                        owner.manager.gsmDone = true;
                        owner.manager.gsmLocking = false;
                        owner.manager.unlockSucceeded = false;
                        owner.manager.callback.onSuccess3(owner.manager.unlockSucceeded);
                    }
                }else{
                    Logger.log("LockManager", "加密出错,准备gsm上锁");
                    owner.manager.checkFirstTimeGsmResult();
                }
            }
        }
    }
