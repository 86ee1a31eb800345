package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;

class FinishInspectionRunnable implements Runnable
{
    final LockInspectionCallback callback;

    FinishInspectionRunnable(LockInspectionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Switches Bluetooth off before closing the page after a token failure.
        AppUtil.disableBluetooth();
        callback.inspection.finish();
    }
}
