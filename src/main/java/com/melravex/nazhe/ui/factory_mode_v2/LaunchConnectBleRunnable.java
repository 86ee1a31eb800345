/*
 * Runnable that opens ActScanToConnectBle from ActLockInspection for a result with request code
 * 110; the scanner's finishWithBean intent comes back to that activity's onActivityResult under
 * the same code.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;

final class LaunchConnectBleRunnable  implements Runnable{
    LaunchConnectBleRunnable(ActLockInspection inspection){
        this.inspection = inspection;
    }

    final ActLockInspection inspection;

    @Override
    public void run() {
        inspection.startActivityForResult(new Intent(inspection, ActScanToConnectBle.class), 110);
    }
}
