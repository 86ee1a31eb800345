/*
 * Closes an ActLockInspection2 page after its connection stops, running on the UI thread where
 * BleConnectionListener posts it. It logs, shows the timeout toast through the application
 * instance rather than the page, switches Bluetooth off, then calls finish.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

class BleTimeoutRunnable implements Runnable
{
    final BleConnectionListener listener;

    BleTimeoutRunnable(BleConnectionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        Logger.log(listener.inspection.activityTag, "连接蓝牙超时,准备关闭界面");
        ToastUtil.show(CustomApplication.getInstance(), listener.inspection.getString(R.string.ble_connection_timeout));
        // Shows the toast before closing and switches Bluetooth off, as the
        // token-failure path does.
        AppUtil.disableBluetooth();
        listener.inspection.finish();
    }
}
