/*
 * Map step run 100 ms after getLockStatusOnSuccess(), for both the locked and unlocked states: it
 * shows the loading mask and requests the power level over Bluetooth with aesKey.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class PowerDelayFunc2 implements Func1 {

    final LockRepairCallback callbackOwner;

    PowerDelayFunc2(LockRepairCallback owner) {
        this.callbackOwner = owner;
    }

    @Override
    public Object call(Object arg) {
        return fetchPowerAfterDelay((Long) arg);
    }

    public Object fetchPowerAfterDelay(Long aLong) {
        callbackOwner.activity.maskLayerView.showLoading();
        Logger.log(callbackOwner.activity.activityTag, "delay100毫秒,准备获取电量");
        callbackOwner.activity.bleController.getPower(callbackOwner.activity.aesKey);
        return null;
    }
}
