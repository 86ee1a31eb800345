/*
 * Timer-driven map step on an ActLockInspection2 page that sends an unlock command with
 * devPassword and aesKey; it shows no loading mask and returns null.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class UnlockAction implements Func1
{
    final ActLockInspection2 inspection;

    UnlockAction(ActLockInspection2 inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public Object call(Object o)
    {
        return unlockDevice((Long) o);
    }

    public Object unlockDevice(Long aLong)
    {
        Logger.log(inspection.activityTag, "delay1000毫秒,准备开锁");
        inspection.bleController.unlockBJS(inspection.devPassword, inspection.aesKey);
        return null;
    }
}
