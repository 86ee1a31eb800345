/*
 * Runnable that opens ActScanToConnectBle from ActLockRepairInspection for a result with request
 * code 110, so the scanner's returned intent reaches that activity's onActivityResult with code
 * 110.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;

final class RepairLaunchConnectBleRunnable  implements Runnable{
    RepairLaunchConnectBleRunnable(ActLockRepairInspection activity){
        this.activity = activity;
    }

    final ActLockRepairInspection activity;

    @Override
    public void run() {
        activity.startActivityForResult(new Intent(activity, ActScanToConnectBle.class), 110);
    }
}
