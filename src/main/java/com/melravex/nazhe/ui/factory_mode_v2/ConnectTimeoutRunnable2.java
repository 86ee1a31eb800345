/*
 * Posted by LockInspectionConnectListener.onStop. It logs, shows a timeout toast, switches
 * Bluetooth off and finishes the inspection activity reached through that listener.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

class ConnectTimeoutRunnable2 implements Runnable {
  final LockInspectionConnectListener connectListener;

  ConnectTimeoutRunnable2(LockInspectionConnectListener connectListener) {
    this.connectListener = connectListener;
  }

  @Override
  public void run() {
    Logger.log(connectListener.inspection.activityTag, "\u8fde\u63a5\u84dd\u7259\u8d85\u65f6,\u51c6\u5907\u5173\u95ed\u754c\u9762");
    // The toast uses the application context, so it stays valid while the activity finishes.
    ToastUtil.show(CustomApplication.getInstance(), connectListener.inspection.getString(R.string.connect_timeout_desc));
    // Bluetooth is switched off before finish, while the activity is still alive.
    AppUtil.disableBluetooth();
    connectListener.inspection.finish();
  }
}
