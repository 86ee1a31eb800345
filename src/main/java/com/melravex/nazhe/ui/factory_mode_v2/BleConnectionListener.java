/*
 * Reacts to connection state for an ActLockInspection2 page: a start is only logged, and a stop
 * posts BleTimeoutRunnable onto the root view's UI queue to close the page.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.callback.StateListener;
import com.melravex.nazhe.util.Logger;

/**
 * 若蓝牙连接超时,关闭当前页面,并显示蓝牙连接超时Toast
 */
class BleConnectionListener implements StateListener
{
    final ActLockInspection2 inspection;

    BleConnectionListener(ActLockInspection2 inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void onStart()
    {
        Logger.log(inspection.activityTag, "===========连接成功");
    }

    @Override
    public void onStop()
    {
        inspection.binding.getRoot().post(new BleTimeoutRunnable(this));
    }
}
