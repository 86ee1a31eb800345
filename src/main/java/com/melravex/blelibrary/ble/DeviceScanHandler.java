/*
 * Scan-result handler for the manager. It logs each found device and records its address and name
 * in the manager's dataMap. When a manager callback is set, it also reposts the result to the
 * handler thread as a FindDeviceTask.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.LOGUtil;

/**
 * 蓝牙扫描设设备结果监听
 */
class DeviceScanHandler extends BleScanner {
    final DeviceBleManager manager;

    DeviceScanHandler(DeviceBleManager deviceBleManager) {
        this.manager = deviceBleManager;
    }

    @Override
    public void onDeviceScanned(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (null != device) {

            LOGUtil.e(manager.tag, "扫描到设备：" + device.getName() + ",信号强度:" + rssi);
            LOGUtil.e(manager.tag, "mac:" + device.getAddress());
            LOGUtil.e(manager.tag, "scanRecord：" + scanRecord);
            manager.dataMap.put(device.getAddress(), device.getName());
            if (scanRecord != null) {
                String hexString = ByteUtil.byteToHexString(scanRecord);
                LOGUtil.e(manager.tag, "scanRecord：" + hexString);
            }
        }
        // The callback is posted even for a null device, because only the logging and map update
        // check for null.
        if (manager.callback != null) {
            manager.handler.post(new FindDeviceTask(this, device, rssi, scanRecord));
        }
        try {
            String hexString = ByteUtil.byteToHexString(scanRecord);
            // Takes characters 10 through 13 of the hex text. A null device, or text shorter than
            // 14 characters, throws here and is swallowed by the empty catch.
            String substring = hexString.substring(10, 14);
            if ("0102".equals(substring)) {
                manager.dataMap.put(device.getAddress(), device.getName());
            }
        } catch (Exception ignored) {
        }
    }
}
