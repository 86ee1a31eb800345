/*
 * Listener for a second command set. Discovery here also passes the raw scan record bytes. Each
 * operation has paired success and failure methods, with failures carrying an ErrorInfo. The
 * operations are token, lock status, power, password, AES, IP, GPS post, unlock 2 and motor reset.
 */
package com.melravex.blelibrary.interfaces;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.LockStatusType;

public interface ActionCallback2 {
    void onFindDevices(BluetoothDevice device, int rssi, byte[] scanRecord);
    void scanSuccess();
    void connected();
    void disconnected();
    /**
     * Success delivers the token and idSecretValue as raw byte arrays.
     */
    void getTokenOnSuccess(byte[] token, byte[] idSecretValue);
    void getTokenOnFailed(ErrorInfo errorInfo);
    void getLockStatusOnSuccess(LockStatusType lockStatusType);
    void getLockStatusOnFailed(ErrorInfo errorInfo);
    void getPowerOnSuccess(int power);
    void getPowerOnFailed(ErrorInfo errorInfo);
    void modifyPasswordOnSuccess();
    void modifyPasswordOnFailed(ErrorInfo errorInfo);
    void modifyAESOnSuccess();
    void modifyAESOnFailed(ErrorInfo errorInfo);
    /**
     * The IP is passed as raw bytes, not as text.
     */
    void getIpOnSuccess(byte[] ip);
    void getIpOnFailed(ErrorInfo errorInfo);
    void modifyIpOnSuccess();
    void modifyIpOnFailed(ErrorInfo errorInfo);
    /**
     * Receives the lock status as a plain int, unlike getLockStatusOnSuccess, which receives a
     * LockStatusType.
     */
    void onLocked(int lockStatus);
    void postGpsOnSuccess();
    void postGpsOnFailed(ErrorInfo errorInfo);
    void unlock2OnSuccess();
    void unlock2OnFailed(ErrorInfo errorInfo);
    void resetMotorOnSuccess();
    void resetMotorOnFailed(ErrorInfo errorInfo);
}
