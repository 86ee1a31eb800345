/*
 * Adapter scan callback that passes each result unchanged to its BleScanner's onDeviceScanned, on
 * the thread the platform calls it on.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanCallbackForwarder implements BluetoothAdapter.LeScanCallback {
    final BleScanner scanner;

    ScanCallbackForwarder(BleScanner bleScanner) {
        this.scanner = bleScanner;
    }
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        scanner.onDeviceScanned(device, rssi, scanRecord);
    }
}
