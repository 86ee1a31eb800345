/*
 * Receives BluetoothGatt events for a BleManager and updates its fields directly. A new connection
 * starts service discovery. A disconnect with status above 2 reconnects at most twice, and
 * otherwise closes everything. Discovery that finds the 7000 service marks the manager connected,
 * enables notifications on 7001 once and tells the listener. Reads and notifications become hex
 * text, are checked against their last byte, and are passed to the listener keyed by their first
 * two bytes.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.DataDecodeUtil;
import com.melravex.blelibrary.utils.LOGUtil;
import com.melravex.blelibrary.utils.StringUtil;

/**
 * 功能描述：终端数据接收处
 * 
 */
class GattCallbackImpl extends BluetoothGattCallback {

    final BleManager manager;

    GattCallbackImpl(BleManager manager) {
        this.manager = manager;
    }

    /** 如果连接上了就发现服务，否则重试或释放资源 */
    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {

        LOGUtil.e(manager.tag, "onConnectionStateChange--连接状态 == + status"
                + status + ",newState" + newState);
        // On a link, discovery starts and the retry budget resets; connectCount counts links since
        // the last successful discovery.
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            boolean result = gatt.discoverServices();
            LOGUtil.e(manager.tag, "onConnectionStateChange--获取服务状态开始正式连接 == " + result);
            manager.connectCount++;
            manager.retryCount = 0;// 连接重试参数清零
        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            // Worked case: status 3 with retryCount 0 reconnects and leaves retryCount 1. A third
            // such drop in a row, at retryCount 2, falls through to closeGatt.
            if (status>2&& manager.retryCount < 2) {// 连接不上情况下重试
                LOGUtil.e(manager.tag, "refreshDeviceCache,RESULT=================" + manager.refreshCache(manager.gatt));
                int retryCount = manager.retryCount + 1;
                // connect stops polling and goes through connectDevice, which closes all older
                // clients before opening a new one.
                manager.connect(manager.deviceAddress);
                // connect() starts a new retry budget; a retry keeps the one spent so far.
                manager.retryCount = retryCount;
            } else {
                LOGUtil.e(manager.tag, "onConnectionStateChange--连接状态 ：已断开");
                manager.closeGatt();
            }
        }
    }

    /** 发现服务，连接成功 */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        LOGUtil.e(manager.tag, "onServicesDiscovered--status==" + status);
        // A failed discovery status changes no flags and leaves the gatt open.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LOGUtil.e(manager.tag, "onServicesDiscovered--连接成功");
            BluetoothGattService service = gatt
                    .getService(BleUuids.SERVICE_UUID_7000);

            if (service != null) {
                LOGUtil.e(manager.tag, "onServicesDiscovered--成功获取到服务");
                manager.connectCount = 0;// 阀值恢复
                manager.connected = true;
                manager.connecting = false;
                // The gatt from this event replaces manager.gatt, so later writes use the client
                // that discovered the services.
                manager.gatt = gatt;
                // notifyEnabled is cleared only by closeGatt, so notifications are enabled once
                // per connection.
                if (!manager.notifyEnabled) {
                    manager.setNotification(BleUuids.CHARACTERISTIC_UUID_7001, false);
                }
                if (manager.listener != null) {
                    manager.listener.connected();
                }
            } else {
                // A peripheral without the 7000 service is disconnected.
                manager.closeGatt();
            }
        }
    }

    /** 读数据 */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
        LOGUtil.e(manager.tag, "==========================onCharacteristicRead");
        if (status != BluetoothGatt.GATT_SUCCESS) {
            LOGUtil.e(manager.tag, "onCharacteristicRead--status==" + status);
            return;
        }
        String body = ByteUtil.byteToHexString(characteristic.getValue());
        LOGUtil.e(manager.tag, "body===============================" + body);
        // Worked case: body AABBCC gives head AABB and verify CC; a failed check sets body to
        // null, so nothing reaches the listener.
        if (!StringUtil.isEmpty(body)) {// 如果不是空才执行判断是否有效
            String head = body.substring(0, body.length() - 2);// 去掉校验位的报文
            String verify = body.substring(body.length() - 2);// 取校验位进行校验
            if (!DataDecodeUtil.isEffective(head, verify)) {
                body = null;
            }
        }
        // Cleared on every successful read, even when the frame was rejected.
        manager.writing = false;
        if (!TextUtils.isEmpty(body)) {
            LOGUtil.e(manager.tag, "onCharacteristicRead 头:" + body.substring(0, 4)
                    + ",全body:" + body);
        }
        if (manager.listener != null && body != null) {
            // The listener gets the first four hex characters, the first two bytes, as a key,
            // along with the whole frame.
            manager.listener.readData(body.substring(0, 4), body);
        }

    }

    /** 写数据回调 */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status) {
        LOGUtil.e(manager.tag, "============================onCharacteristicWrite");
        ByteUtil.byteToHexString(characteristic.getValue());
        String lastCmd = manager.lastWriteData;
        LOGUtil.e(manager.tag, "onCharacteristicWrite--写数据：" + lastCmd);
        // Only commands starting with AA04 or AA9614 clear writing when the write completes; for
        // others it stays set until a read, a notification or closeGatt.
        if (lastCmd.startsWith("AA04") || lastCmd.startsWith("AA9614")) {
            manager.writing = false;

        }

    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic) {
        LOGUtil.e(manager.tag, "============================onCharacteristicChanged");
        // Every notification with a value goes to onCharacteristicRead with status 0, which is
        // GATT_SUCCESS, and so takes the same check and listener path.
        if (null != characteristic.getValue()) {

            if (TextUtils.isEmpty(manager.lastWriteData)) {
                onCharacteristicRead(gatt, characteristic, 0);
            } else {
                onCharacteristicRead(gatt, characteristic, 0);
            }

        }
    }

}
