/*
 * Gives each Bluetooth event a fixed actionType number, from 1 for connected to 5 for lock, for
 * reporting to the server.
 */
package com.melravex.nazhe.enums;

/**
 * 蓝牙操作类型, 作为 actionType 上传 (system/insertAppAction)
 */
public enum BleActionType {
    BLE_CONNECTED(1),
    BLE_DISCONNECTED(2),
    BLE_GET_LOCK_STATUS(3),
    BLE_UNLOCK(4),
    BLE_LOCK(5);

    private final int value;

    BleActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
