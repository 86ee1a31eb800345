/*
 * Starts ActScanToConnectBle from an ActLockInspection2 page for a result, under request code 110.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;

/**
 * 跳转至扫描蓝牙设备页面
 */
class StartScanRunnable implements Runnable
{
    final ActLockInspection2 inspection;

    StartScanRunnable(ActLockInspection2 inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void run()
    {
        inspection.startActivityForResult(new Intent(inspection, ActScanToConnectBle.class), 110);
    }
}
