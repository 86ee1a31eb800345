/*
 * Timer-driven map step that shows the loading mask and sends the IP and port bytes from AppUtil
 * to the device, passing devKey. modifyIpOnSuccess and modifyIpOnFailed both hide the mask and
 * call scheduleFirstAction.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class ModifyIpAction implements Func1
{
    final ActLockInspection inspection;

    ModifyIpAction(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public Object call(Object o)
    {
        return modifyIp((Long) o);
    }

    public Object modifyIp(Long aLong)
    {
        inspection.maskLayerView.showLoading();
        Logger.log(inspection.activityTag, "delay100毫秒,准备设置ip");
        inspection.bleController.modifyIp(AppUtil.getIpBytes(), AppUtil.getPortBytes(), inspection.devKey);
        return null;
    }
}
