/*
 * Wraps LE scanning on the default Bluetooth adapter behind a scanning flag guarded by scanLock,
 * so start, stop and status calls do not interleave. A forwarding callback is built with the
 * object and passes each scan result to the subclass's onDeviceScanned, on whatever thread the
 * platform uses. When scanUuids is null, every device is scanned. Otherwise only devices
 * advertising those UUIDs are scanned.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.utils.LOGUtil;

import java.util.UUID;

/**
 * 底层蓝牙数据
 */
public abstract class BleScanner {

    //直接通过UUID进行扫描
    private UUID[] scanUuids;
    // 扫描事件
    private BluetoothAdapter.LeScanCallback scanCallback = new ScanCallbackForwarder(this);
    // 日志TAG
    private String TAG = BleScanner.class.getName();
    // 扫描状态
    private Boolean scanning = false;
    // 扫描状态锁
    private final Object scanLock = new Object();

    /**
     * 开始扫描
     *
     * @return 正在扫描则返回 true
     */
    public boolean startScan() {
        synchronized (scanLock) {
            // A disabled adapter forces the flag to false, so a call made after Bluetooth comes
            // back on starts a fresh scan.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                scanning = false;
            } else if (!scanning) {
                if (scanUuids != null) // 扫描指定uuid的设备
                    scanning = BluetoothAdapter.getDefaultAdapter().startLeScan(scanUuids, scanCallback);
                else // 扫描所有设备
                    scanning = BluetoothAdapter.getDefaultAdapter().startLeScan(scanCallback);
                LOGUtil.e(TAG, "startLeScan -- State：" + scanning);
            }
        }
        // If a scan was already running, no second startLeScan is issued and this still returns
        // true.
        return scanning;
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        synchronized (scanLock) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled())
                BluetoothAdapter.getDefaultAdapter().stopLeScan(scanCallback);
            // The flag is cleared even when the adapter is off and stopLeScan was skipped, so
            // startScan can begin again later.
            scanning = false;
        }
        LOGUtil.e(TAG, "stopLeScan -- State：" + scanning);
    }

    /**
     * 获取扫描状态
     *
     * @return 正在扫描则返回 true
     */
    public boolean isScanning() {
        synchronized (scanLock) {
            return scanning;
        }
    }

    /**
     * 处理扫描到的设备
     *
     * @param device     设备的实例化
     * @param rssi       设备信号强度
     * @param scanRecord 设备包含的广播包内容
     */
    public abstract void onDeviceScanned(BluetoothDevice device, int rssi, byte[] scanRecord);




}
