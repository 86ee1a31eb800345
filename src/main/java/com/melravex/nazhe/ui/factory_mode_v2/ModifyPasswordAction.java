/*
 * Runs 100 ms after modifyAESOnSuccess installs the new key. It generates a random password into
 * scratch and asks the device to replace devPassword with it. Only modifyPasswordOnSuccess copies
 * scratch into devPassword, so a failed change leaves devPassword as it was.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class ModifyPasswordAction implements Func1
{
    final LockInspectionCallback callback;

    ModifyPasswordAction(LockInspectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public Object call(Object o)
    {
        return modifyPassword((Long) o);
    }

    public Object modifyPassword(Long aLong)
    {
        callback.inspection.maskLayerView.showLoading();
        Logger.log(callback.inspection.activityTag, "delay100毫秒,准备修改开锁密码");
        callback.inspection.scratch = AppUtil.randomPasswordBytes();
        callback.inspection.bleController.modifyPassword(callback.inspection.devPassword, callback.inspection.scratch, callback.inspection.devKey);
        return null;
    }
}
