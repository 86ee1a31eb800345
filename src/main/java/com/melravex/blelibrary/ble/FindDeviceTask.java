/*
 * Carries one scan result from the scan callback thread to the manager's handler. There it calls
 * callback.onFindDevices with the same device, signal strength and record.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothDevice;

class FindDeviceTask implements Runnable {
    final DeviceScanHandler outer;

    final BluetoothDevice device;
    final int rssi;
    final byte[] scanRecord;

    FindDeviceTask(DeviceScanHandler deviceScanHandler, BluetoothDevice device, int rssi, byte[] scanRecord) {
        outer = deviceScanHandler;
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Override
    public void run() {
        outer.manager.callback.onFindDevices(device, rssi, scanRecord);
    }
}
