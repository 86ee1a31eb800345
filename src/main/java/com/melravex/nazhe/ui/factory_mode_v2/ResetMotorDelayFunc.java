/*
 * Timer map step that ignores the emitted tick and asks the lock, through the repair activity's
 * bleController, to reset its motor with aesKey. Unlike the password step, it shows no loading
 * mask; it returns null.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

final class ResetMotorDelayFunc implements Func1 {

    ResetMotorDelayFunc(ActLockRepairInspection activity){
        this.activity = activity;
    }
    final ActLockRepairInspection activity;

    @Override
    public Object call(Object o) {
        // The tick must be a Long or this cast throws ClassCastException.
        return resetMotor((Long) o);
    }

    public Object resetMotor(Long doNothing) {
        Logger.debug(activity.activityTag, "delay1000毫秒,准备复位电机");
        activity.bleController.resetMotor(activity.aesKey);
        return null;
    }

}
