package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.util.AppUtil;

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
        // Clears shared state before closing the page after a token failure.
        AppUtil.cleanUp();
        callback.inspection.finish();
    }
}
