/*
 * Second link of the post-connection chain. Scheduled 100 ms after getTokenOnSuccess stores
 * devKey, it shows the loading mask and requests the lock status with that devKey, so it has to
 * run after the token step.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class LockStatusRequestAction implements Func1
{
    final LockInspectionCallback callback;

    LockStatusRequestAction(LockInspectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object call(Object o)
    {
        return requestLockStatus((Long) o);
    }

    public Object requestLockStatus(Long aLong)
    {
        callback.inspection.maskLayerView.showLoading();
        Logger.log(callback.inspection.activityTag, "delay100毫秒,准备获取车锁状态");
        callback.inspection.bleController.getLockStatus(callback.inspection.devKey);
        return null;
    }
}
