/*
 * Runnable that finishes the ActLockRepairInspection it was built with.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

final class RepairFinishRunnable implements Runnable{
    RepairFinishRunnable(ActLockRepairInspection activity){
        this.activity = activity;
    }

    final ActLockRepairInspection activity;

    @Override
    public void run() {
        activity.finish();
    }
}
