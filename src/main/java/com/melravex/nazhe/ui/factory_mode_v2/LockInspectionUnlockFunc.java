/*
 * Func1 that ignores its Long argument and asks the activity's bleController to unlock using the
 * stored devPassword and devKey, returning null.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class LockInspectionUnlockFunc implements Func1 {
  final ActLockInspection inspection;

  LockInspectionUnlockFunc(ActLockInspection inspection) {
    this.inspection = inspection;
  }

  @Override
  public Object call(Object o) {
    return unlockBike((Long) o);
  }

  public Object unlockBike(Long aLong) {
    Logger.log(inspection.activityTag, "delay1000\u6beb\u79d2,\u51c6\u5907\u5f00\u9501");
    inspection.bleController.unlockBJS(inspection.devPassword, inspection.devKey);
    return null;
  }

}
