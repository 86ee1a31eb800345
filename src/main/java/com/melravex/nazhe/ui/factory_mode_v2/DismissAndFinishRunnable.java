/*
 * Runnable that switches Bluetooth off through AppUtil and then finishes the inspection activity
 * reached through its LockInspectionContext owner.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;

final class DismissAndFinishRunnable implements Runnable{
    final LockInspectionContext owner;

    DismissAndFinishRunnable(LockInspectionContext owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // Bluetooth is switched off before the screen finishes.
        AppUtil.disableBluetooth();
        owner.inspection.finish();
    }
}
