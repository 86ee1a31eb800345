/*
 * Bluetooth connection state listener for ActLockRepairInspection. onStart only logs the
 * connection. onStop posts a ConnectTimeoutRunnable, built from this listener, to the binding's
 * root view, which runs it on the main thread.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.callback.StateListener;
import com.melravex.nazhe.util.Logger;

final class RepairBleConnectionListener implements StateListener {

    RepairBleConnectionListener(ActLockRepairInspection activity){
        this.activity = activity;
    }

    final ActLockRepairInspection activity;

    @Override
    public void onStart() {
        Logger.debug(activity.activityTag, "===========连接成功");
    }

    @Override
    public void onStop() {
        activity.binding.getRoot().post(new ConnectTimeoutRunnable(this));
    }
}
