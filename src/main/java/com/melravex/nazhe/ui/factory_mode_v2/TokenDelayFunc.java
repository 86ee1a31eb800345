/*
 * Timer map step that ignores the emitted tick and requests a token from the lock through
 * ActLockInspection2's bleController. It passes encryptKey, not aesKey, and returns null.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

final class TokenDelayFunc implements Func1 {

    TokenDelayFunc(ActLockInspection2 activity){
        this.activity = activity;
    }

    final ActLockInspection2 activity;

    @Override
    public Object call(Object o) {
        // A non-Long input throws ClassCastException here; a timer emits Long values.
        return requestToken((Long) o);
    }


    public Object requestToken(Long doNothing) {
        Logger.debug(activity.activityTag, "delay100毫秒,准备获取token");
        activity.bleController.getToken(activity.encryptKey);
        return null;
    }

}
