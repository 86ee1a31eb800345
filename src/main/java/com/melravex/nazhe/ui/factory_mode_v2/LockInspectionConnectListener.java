/*
 * Connection listener for ActLockInspection. onStart only logs, while onStop posts
 * ConnectTimeoutRunnable2 to the root view so the timeout handling runs on the main thread.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.callback.StateListener;
import com.melravex.nazhe.util.Logger;

class LockInspectionConnectListener implements StateListener {
  final ActLockInspection inspection;

  LockInspectionConnectListener(ActLockInspection inspection) {
    this.inspection = inspection;
  }

  @Override
  public void onStart() {
    Logger.log(inspection.activityTag, "===========\u8fde\u63a5\u6210\u529f");
  }

  @Override
  public void onStop() {
    inspection.binding.getRoot().post(new ConnectTimeoutRunnable2(this));
  }
}
