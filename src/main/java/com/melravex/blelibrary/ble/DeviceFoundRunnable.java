/*
 * Carries one scan hit to the main thread, where run() passes the device and its signal strength
 * to the manager's scan callback.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothDevice;

/**
 * 功能描述：提示发现新设备
 */
class DeviceFoundRunnable implements Runnable {

	final BluetoothDevice device;
	final int rssi;
	final ScanCallbackAdapter outer;

	DeviceFoundRunnable(ScanCallbackAdapter outer, BluetoothDevice device, int rssi) {
		this.outer = outer;
		this.device = device;
		this.rssi = rssi;
	}

	@Override
	public void run() {
		outer.manager.scanCallback.onFindDevices(device, rssi);
	}
}
