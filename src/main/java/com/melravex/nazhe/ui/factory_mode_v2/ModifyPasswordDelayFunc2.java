/*
 * Map step run 100 ms after modifyAESOnSuccess(): it shows the loading mask and asks the lock to
 * change its unlock password from devPassword to newly generated bytes, using aesKey.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class ModifyPasswordDelayFunc2 implements Func1 {

    final LockRepairCallback callbackOwner;

    ModifyPasswordDelayFunc2(LockRepairCallback owner) {
        this.callbackOwner = owner;
    }

    @Override
    public Object call(Object arg) {
        return modifyPasswordAfterDelay((Long) arg);
    }

    public Object modifyPasswordAfterDelay(Long aLong) {
        callbackOwner.activity.maskLayerView.showLoading();
        Logger.log(callbackOwner.activity.activityTag, "delay100毫秒,准备修改开锁密码");
        // The new bytes are kept in cachedBytes so that modifyPasswordOnSuccess() can adopt
        // exactly what was sent as devPassword.
        callbackOwner.activity.cachedBytes = AppUtil.randomPasswordBytes();
        callbackOwner.activity.bleController.modifyPassword(
                callbackOwner.activity.devPassword,
                callbackOwner.activity.cachedBytes,
                callbackOwner.activity.aesKey);
        return null;
    }
}
