package com.melravex.nazhe.ui.factory_mode_v2;

/**
 * 关闭 ActLockRepairInspection 界面
 */
class CloseInspectionRunnable implements Runnable {

    final ActLockRepairInspection inspection;

    CloseInspectionRunnable(ActLockRepairInspection inspection) {
        this.inspection = inspection;
    }

    /**
     * Finishes the activity without switching Bluetooth off.
     */
    @Override
    public void run() {
        inspection.finish();
    }
}
