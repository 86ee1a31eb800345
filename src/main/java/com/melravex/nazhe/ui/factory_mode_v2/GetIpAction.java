/*
 * Timer-driven map step that shows the loading mask, then requests the device IP with devKey;
 * getIpOnSuccess or getIpOnFailed in LockInspectionCallback later hides the mask.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class GetIpAction implements Func1
{
    final ActLockInspection inspection;

    GetIpAction(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public Object call(Object o)
    {
        return requestIp((Long) o);
    }

    public Object requestIp(Long aLong)
    {
        inspection.maskLayerView.showLoading();
        Logger.log(inspection.activityTag, "delay100毫秒,准备获取ip");
        inspection.bleController.getIp(inspection.devKey);
        return null;
    }
}
