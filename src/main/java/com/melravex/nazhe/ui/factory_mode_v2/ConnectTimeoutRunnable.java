package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

/**
 * 连接蓝牙超时后提示并关闭 ActLockRepairInspection 界面
 */
class ConnectTimeoutRunnable implements Runnable {

    final RepairBleConnectionListener listener;

    ConnectTimeoutRunnable(RepairBleConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs when connecting times out. It shows a toast, switches Bluetooth off, then closes the
     * activity. The toast uses the application context because the activity finishes right after.
     */
    @Override
    public void run() {
        Logger.log(listener.activity.activityTag, "连接蓝牙超时,准备关闭界面");
        ToastUtil.show(CustomApplication.getInstance(),
                listener.activity.getString(R.string.connection_failed));
        AppUtil.disableBluetooth();
        listener.activity.finish();
    }
}
