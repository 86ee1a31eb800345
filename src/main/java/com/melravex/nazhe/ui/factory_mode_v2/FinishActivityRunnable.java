/*
 * Runnable that finishes the ActLockInspection2 it was built with.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

final class FinishActivityRunnable implements Runnable {

    FinishActivityRunnable(ActLockInspection2 activity){
        this.activity = activity;
    }

    final ActLockInspection2 activity;

    @Override
    public void run() {
        activity.finish();
    }

}
