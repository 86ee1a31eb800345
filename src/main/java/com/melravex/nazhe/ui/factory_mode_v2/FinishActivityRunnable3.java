package com.melravex.nazhe.ui.factory_mode_v2;

class FinishActivityRunnable3 implements Runnable
{
    final ActLockInspection inspection;

    FinishActivityRunnable3(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void run()
    {
        // Closes the page without switching Bluetooth off, unlike FinishInspectionRunnable.
        inspection.finish();
    }
}
