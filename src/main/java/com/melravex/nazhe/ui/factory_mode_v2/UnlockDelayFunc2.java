/*
 * Map step run one second after onLocked() when selectedFlag is set: it sends an unlock command
 * with devPassword and aesKey. It shows no mask itself because onLocked() has already called
 * showLoading().
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class UnlockDelayFunc2 implements Func1 {

    final LockRepairCallback callbackOwner;

    UnlockDelayFunc2(LockRepairCallback owner) {
        this.callbackOwner = owner;
    }

    @Override
    public Object call(Object arg) {
        return unlockAfterDelay((Long) arg);
    }

    public Object unlockAfterDelay(Long aLong) {
        Logger.log(callbackOwner.activity.activityTag, "delay1000毫秒,准备开锁");
        callbackOwner.activity.bleController.unlockBJS(
                callbackOwner.activity.devPassword,
                callbackOwner.activity.aesKey);
        return null;
    }
}
