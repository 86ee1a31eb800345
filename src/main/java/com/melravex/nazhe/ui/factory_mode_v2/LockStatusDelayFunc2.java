/*
 * Map step run 100 ms after getTokenOnSuccess(): it shows the loading mask and reads the lock
 * status over Bluetooth with aesKey. getTokenOnSuccess() stores that key just before scheduling
 * this step, so the key is set when it runs.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class LockStatusDelayFunc2 implements Func1 {

    final LockRepairCallback callbackOwner;

    LockStatusDelayFunc2(LockRepairCallback owner) {
        this.callbackOwner = owner;
    }

    @Override
    public Object call(Object arg) {
        return fetchLockStatusAfterDelay((Long) arg);
    }

    public Object fetchLockStatusAfterDelay(Long aLong) {
        callbackOwner.activity.maskLayerView.showLoading();
        Logger.log(callbackOwner.activity.activityTag, "delay100毫秒,准备获取车锁状态");
        callbackOwner.activity.bleController.getLockStatus(callbackOwner.activity.aesKey);
        return null;
    }
}
