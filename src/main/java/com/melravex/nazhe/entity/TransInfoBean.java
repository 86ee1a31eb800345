/*
 * Describes the current trip and the lock serving it: trip id, the lock's Bluetooth id, device
 * version, device id and MAC, and its encryption key. It is filled from the current-trip query or
 * the login reply and read through getters.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 当前行程 (user/queryCurTransId, and the login bean's transInfo)
 */
public class TransInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int transId;
    private String blueId;
    private int deviceVersion;
    private int deviceId;
    private String deviceMac;
    /**
     * Stays a string here; any turning into key bytes happens outside this class.
     */
    private String encryptKey;

    public int getTransId() {
        return transId;
    }

    public String getBlueId() {
        return blueId;
    }

    public int getDeviceVersion() {
        return deviceVersion;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getEncryptKey() {
        return encryptKey;
    }
}
