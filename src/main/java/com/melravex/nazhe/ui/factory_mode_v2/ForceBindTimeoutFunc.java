/*
 * Func1 that ignores its Long argument, calls registerFinishReceiver on ActScanToForceBindBike and
 * returns null. An argument that is not a Long throws ClassCastException.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import rx.functions.Func1;

class ForceBindTimeoutFunc implements Func1 {
  final ActScanToForceBindBike bike;

  ForceBindTimeoutFunc(ActScanToForceBindBike bike) {
    this.bike = bike;
  }

  @Override
  public Object call(Object o) {
    return onTimeout((Long) o);
  }

  public Object onTimeout(Long aLong) {
      bike.registerFinishReceiver();
      return null;
  }
}
