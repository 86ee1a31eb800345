/*
 * Map function for a delay timer on ActLockRepairInspection: the emitted Long is ignored and the
 * Bluetooth controller is asked for a token using the activity's encryptKey. Unlike
 * CallbackTokenDelayFunc, it does not show the loading mask.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * ActLockRepairInspection 延迟后获取 token
 */
class InspectionTokenDelayFunc implements Func1 {

    final ActLockRepairInspection inspection;

    InspectionTokenDelayFunc(ActLockRepairInspection inspection) {
        this.inspection = inspection;
    }

    @Override
    public Object call(Object aLong) {
        return fetchTokenAfterDelay((Long) aLong);
    }

    public Object fetchTokenAfterDelay(Long aLong) {
        Logger.log(inspection.activityTag, "delay100毫秒,准备获取token");
        inspection.bleController.getToken(inspection.encryptKey);
        return null;
    }
}
