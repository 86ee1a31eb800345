/*
 * Keeps one process-wide, mutable record of the latest lock readings: voltage, signal, battery,
 * charging state, lock status, key source, error code and version. The instance is created when
 * the class loads and is reached through getInstance, so every setter call changes what all
 * readers see. toString renders the fields as a Chinese summary and maps lockStatus to a label
 * through getStatus. Because the class is Serializable and defines no readResolve, deserializing
 * it produces a separate object rather than the shared one.
 */
package com.melravex.blelibrary.entity;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The instance is created eagerly when the class loads; with a private constructor,
     * getInstance is the only way to reach it.
     */
    private static DeviceInfo ourInstance = new DeviceInfo();

    private float voltage;
    //蓝牙强度
    private int signalIntensity;
    //电量
    private int powerPercentage;
    //是否充电
    private boolean isCharging;
    //开关门状态
    private int lockStatus;
    //按键来源
    private String keySource;
    //错误码
    private String errorCode1;
    //版本号
    private int versionCode;

    public static DeviceInfo getInstance() {
        return ourInstance;
    }

    private DeviceInfo() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public int getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(int signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public int getPowerPercentage() {
        return powerPercentage;
    }

    public void setPowerPercentage(int powerPercentage) {
        this.powerPercentage = powerPercentage;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getKeySource() {
        return keySource;
    }

    public void setKeySource(String keySource) {
        this.keySource = keySource;
    }

    public String getErrorCode1() {
        return errorCode1;
    }

    public void setErrorCode1(String errorCode1) {
        this.errorCode1 = errorCode1;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        // The lock status is printed as its mapped label, not as the raw number.
        return "设备信息:{" + "版本号=" + versionCode + ",电压=" + voltage + ",锁的状态=" + getStatus(lockStatus) + ", 蓝牙信号强度=" + signalIntensity + ",电量(%)=" + powerPercentage + ", 充电状态=" + (isCharging() ? "正在充电" : "未充电") + ", 错误码=" + errorCode1 + ", keySource='" + keySource + '}';
    }

    private String getStatus(int n) {
        // Any code outside 0 to 3 keeps this default; for example, 7 yields "错误状态3". Only 1 maps
        // to open and 2 to closed, while 0 and 3 get the other two error labels.
        String status = "错误状态3";
        switch (n) {
            case 0:
                status = "错误状态1";
                break;
            case 1:
                status = "开";
                break;
            case 2:
                status = "关";
                break;
            case 3:
                status = "错误状态2";
                break;
        }
        return status;
    }
}
