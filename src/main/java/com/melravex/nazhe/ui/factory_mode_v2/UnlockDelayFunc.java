package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/**
 * Timer map step that ignores the emitted tick and sends unlockBJS to the lock with the repair
 * activity's devPassword and aesKey. No loading mask is shown, and it returns null.
 */
final class UnlockDelayFunc implements Func1 {

    UnlockDelayFunc(ActLockRepairInspection activity){
        this.activity = activity;
    }

    final ActLockRepairInspection activity;

    @Override
    public Object call(Object o) {
        // Inputs other than Long fail this cast with ClassCastException; the timer's ticks are
        // Long.
        return unlockMotor((Long) o);
    }

    public Object unlockMotor(Long doNothing) {
        Logger.debug(activity.activityTag, "delay1000毫秒,准备开锁");
        activity.bleController.unlockBJS(activity.devPassword, activity.aesKey);
        return null;
    }

}
