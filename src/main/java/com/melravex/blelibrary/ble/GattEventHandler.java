/*
 * Receives GATT events for the manager's connection and turns them into manager state and listener
 * calls. A link-up starts service discovery. Finding the FEE7 service marks the manager connected,
 * stops polling and tells the listener, while discovery without it closes GATT. A drop with an
 * error status is retried through ReconnectTask until the retry budget runs out, and after that
 * DisconnectTask closes GATT. Characteristic reads and notifications both reach listener.readData
 * as hex text, and any finished write clears writeBusy.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.blelibrary.utils.LOGUtil;

import java.util.List;

/**
 * 底层 回调数据
 */
class GattEventHandler extends BluetoothGattCallback {
    final DeviceBleManager manager;

    GattEventHandler(DeviceBleManager deviceBleManager) {
        this.manager = deviceBleManager;
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
        // Status 0 is GATT_SUCCESS; only a successful reading is stored in status.
        if (status == 0) {
            // The manager's status field holds the latest RSSI, not a GATT status.
            manager.status = rssi; //信号
            LOGUtil.e(manager.tag, "onReadRemoteRssi rssi" + rssi);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        FileUtils.printLogToSDCard("BluetoothGattCallback,onConnectionStateChange--连接状态 == + status" + status + ",newState" + newState);
        LOGUtil.e(manager.tag, "onConnectionStateChange--连接状态 == + status" + status + ",newState" + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {    // 连接成功
            // The result arrives in onServicesDiscovered, and the connected flag is set only
            // there, not on link-up.
            boolean b = gatt.discoverServices();
            LOGUtil.e(manager.tag, "onConnectionStateChange--获取服务状态开始正式连接 == " + b);
            // connectCount grows on each link-up and is reset to zero only when FEE7 is found.
            // Each link-up also restores the full retry budget.
            manager.connectCount++;
            manager.retryCount = 0;
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {    // 连接被断开
            // A status above 2 is retried while retryCount is below 4. For example, status 8 with
            // retryCount 3 retries once more and makes it 4, and the next such drop closes GATT
            // instead. Status 0 goes straight to closing.
            if (status > 2 && manager.retryCount < 4) {
                LOGUtil.e("status", "status:" + status);
                FileUtils.printLogToSDCard("DeviceBleManager2,蓝牙连接错误码:" + status);
                // Refreshes through the manager's stored gatt, not the gatt argument of this
                // callback.
                boolean refresh = manager.refreshCache(manager.gatt);
                LOGUtil.e(manager.tag, "refreshDeviceCache,RESULT=================" + refresh);
                manager.retryCount++;
                manager.connectTime = 0;
                // ReconnectTask calls connect on the handler thread and then restores retryCount,
                // so the increment made here survives connect's reset.
                manager.handler.post(new ReconnectTask(this));
            } else {
                LOGUtil.e(manager.tag, "onConnectionStateChange--连接状态 ：已断开");
                manager.handler.post(new DisconnectTask(this));
            }
        }
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
        FileUtils.printLogToSDCard("BluetoothGattCallback,onServicesDiscovered--status==" + status);
        LOGUtil.e(manager.tag, "onServicesDiscovered--status==" + status);
        // On a non-zero status nothing at all is done here.
        if (status == 0) {
            LOGUtil.e(manager.tag, "onServicesDiscovered--连接成功");
            List<BluetoothGattService> list = gatt.getServices();
            LOGUtil.e(manager.tag, "list:" + list);
            if (list != null) {
                LOGUtil.e(manager.tag, "list:" + "size" + list.size());
            }
            for (int i = 0; list != null && i < list.size(); i++) {
                BluetoothGattService service = list.get(i);
                if (service != null) {
                    LOGUtil.e(manager.tag, "service--" + service.getUuid().toString());
                }
            }
            // 使用服务名UUID 获取服务
            BluetoothGattService gattService = gatt.getService(BleUuids.SERVICE_UUID_FEE7);
            // Only FEE7 decides success. The other services listed above are logged and not used.
            if (null != gattService) {
                LOGUtil.e(manager.tag, "onServicesDiscovered--成功获取到服务");
                manager.connectCount = 0;
                manager.connected = true;
                manager.connecting = false;
                manager.gatt = gatt;

                // setNotification for 36F6 is called only when the manager's writing flag is
                // clear.
                if (!manager.writing) {
                    manager.setNotification(BleUuids.CHARACTERISTIC_UUID_36F6, false);
                }
                manager.stopPolling();
                manager.connectTime = 0;
                if (null != manager.listener) {
                    manager.listener.connected();
                }
                // The result arrives in onReadRemoteRssi, which stores it in manager.status.
                gatt.readRemoteRssi();
            } else {
                LOGUtil.e(manager.tag, "onServicesDiscovered--获取到的服务是空");
                // Closes GATT on the handler thread through ServiceMissingTask.
                manager.handler.post(new ServiceMissingTask(this));
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LOGUtil.e(manager.tag, "==========================onCharacteristicRead");
        LOGUtil.e(manager.tag, "============================gatt:" + gatt);
        if (status != BluetoothGatt.GATT_SUCCESS) {
            LOGUtil.e(manager.tag, "onCharacteristicRead--status==" + status);
            return;
        }
        String hexString = ByteUtil.byteToHexString(characteristic.getValue());
        LOGUtil.e(manager.tag, "body===============================" + hexString);
        FileUtils.printLogToSDCard("BluetoothGattCallback,onCharacteristicRead," + hexString);
        // Text shorter than four characters is dropped. Otherwise the first four become the head:
        // for example, "AA550A01" gives head "AA55", with the full text as the body.
        if (!TextUtils.isEmpty(hexString) && hexString.length() >= 4) {
            LOGUtil.e(manager.tag, "全报文:" + hexString);
            if (manager.listener != null && hexString != null) {
                manager.listener.readData(hexString.substring(0, 4), hexString);
            }
        }
    }

    /**
     * Notification path, matching onCharacteristicRead except for its log text and its status
     * check. status is not used.
     */
    private void readCharacteristicData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LOGUtil.e(manager.tag, "==========================read");
        LOGUtil.e(manager.tag, "============================gatt:" + gatt);
        String hexString = ByteUtil.byteToHexString(characteristic.getValue());
        LOGUtil.e(manager.tag, "body===============================" + hexString);
        FileUtils.printLogToSDCard("BluetoothGattCallback,read," + hexString);
        if (!TextUtils.isEmpty(hexString) && hexString.length() >= 4) {
            LOGUtil.e(manager.tag, "全报文:" + hexString);
            if (manager.listener != null && hexString != null) {
                manager.listener.readData(hexString.substring(0, 4), hexString);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Cleared whatever the status, which releases any ConnectWaitThread polling this flag.
        manager.writeBusy = false;
        LOGUtil.e(manager.tag, "============================onCharacteristicWrite");
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LOGUtil.e(manager.tag, "============================onCharacteristicChanged");
        LOGUtil.e(manager.tag, "============================gatt:" + gatt);
        FileUtils.printLogToSDCard("BluetoothGattCallback,onCharacteristicChanged");
        // A null value is skipped, so only real notification data reaches the listener.
        if (characteristic.getValue() != null) {
            readCharacteristicData(gatt, characteristic, 0);
        }
    }
}
