/*
 * Map step run 100 ms after LockRepairCallback.connected(): it shows the loading mask, then asks
 * the Bluetooth controller for a token using the activity's encryptKey.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class CallbackTokenDelayFunc implements Func1 {

    final LockRepairCallback callbackOwner;

    CallbackTokenDelayFunc(LockRepairCallback owner) {
        this.callbackOwner = owner;
    }

    @Override
    public Object call(Object arg) {
        return fetchTokenAfterDelay((Long) arg);
    }

    public Object fetchTokenAfterDelay(Long aLong) {
        // The timer in connected() uses the Android main-thread scheduler, so this logs the main
        // thread's id.
        Logger.log(callbackOwner.activity.activityTag, "线程id:" + Thread.currentThread().getId());
        callbackOwner.activity.maskLayerView.showLoading();
        Logger.log(callbackOwner.activity.activityTag, "delay100毫秒,准备获取token");
        callbackOwner.activity.bleController.getToken(callbackOwner.activity.encryptKey);
        return null;
    }
}
