/*
 * Holds the GATT service and characteristic UUIDs. The FEE7 service and its 36F5 and 36F6
 * characteristics use the standard Bluetooth base UUID form.
 */
package com.melravex.blelibrary.ble;

import java.util.UUID;

/**服务、特征的UUID
 *
 */
public class BleUuids {

    public static final UUID SERVICE_UUID_7000 = UUID.fromString("00007000-61B2-21F8-BCE3-94EEA697F98C");
    public static final UUID CHARACTERISTIC_UUID_7001 = UUID.fromString("00007001-61B2-21F8-BCE3-94EEA697F98C");


    /**
     * GattEventHandler looks this service up after discovery, and finding it is what marks the
     * manager connected.
     */
    public static final UUID SERVICE_UUID_FEE7 = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_36F5 = UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID_36F6 = UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb");



}
