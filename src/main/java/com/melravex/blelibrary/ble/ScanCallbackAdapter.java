/*
 * Handles a BleManager's scan hits by logging the name and RSSI, then posting a
 * DeviceFoundRunnable to the main thread, only when a scan callback is set.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.utils.LOGUtil;

/**
 * 功能描述：扫描到设备后，在主线程通知回调
 */
class ScanCallbackAdapter extends BleScanner {
	final BleManager manager;

	ScanCallbackAdapter(BleManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDeviceScanned(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
		LOGUtil.e(manager.tag, "扫描到设备：" + device.getName() + "," + "信号强度:" + rssi);

		if (manager.scanCallback != null) {
			manager.handler.post(new DeviceFoundRunnable(this, device, rssi));
		}
	}
}
