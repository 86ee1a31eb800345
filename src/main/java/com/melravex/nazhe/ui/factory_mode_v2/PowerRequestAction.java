/*
 * Third link of the chain. Scheduled 100 ms after getLockStatusOnSuccess, it shows the loading
 * mask and requests the battery level with devKey; getPowerOnSuccess or getPowerOnFailed answers.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class PowerRequestAction implements Func1
{
    final LockInspectionCallback callback;

    PowerRequestAction(LockInspectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object call(Object o)
    {
        return requestPower((Long) o);
    }

    public Object requestPower(Long aLong)
    {
        callback.inspection.maskLayerView.showLoading();
        Logger.log(callback.inspection.activityTag, "delay100毫秒,准备获取电量");
        callback.inspection.bleController.getPower(callback.inspection.devKey);
        return null;
    }
}
