/*
 * Listener for the first command set. An implementer receives scan results, connection changes,
 * log lines and general errors. Each device operation also has a pair of methods: the success
 * method carries the parsed result, and the failure method carries an ErrorInfo.
 */
package com.melravex.blelibrary.interfaces;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.entity.DevicesVersionInfo;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.entity.TransactionRecord;

import java.util.ArrayList;

public interface ActionCallback {
    /**
     * Called for each discovered device, together with its signal strength as rssi.
     */
    void onFindDevices(BluetoothDevice device, int rssi);
    void onErrorOperation(ErrorInfo errorInfo);
    void onLog(String log);
    void scanSuccess();
    void connected();
    void disconnected();
    void getDeviceInfoOnSuccess(DeviceInfo deviceInfo);
    void getDeviceInfoOnFailed(ErrorInfo errorInfo);
    void checkVersionOnSuccess(DevicesVersionInfo info);
    void checkVersionOnFailed(ErrorInfo errorInfo);
    void setTimeOnSuccess();
    void setTimeOnFailed(ErrorInfo errorInfo);
    void setLightBuzzerOnSuccess();
    void setLightBuzzerOnFailed(ErrorInfo errorInfo);
    void factoryTestOnSuccess();
    void factoryTestOnFailed(ErrorInfo errorInfo);
    void setSleepModeOnSuccess();
    void setSleepModeOnFailed(ErrorInfo errorInfo);
    void setG_SensorOnSuccess();
    void setG_SensorOnFailed(ErrorInfo errorInfo);
    /**
     * Success passes the number of transaction records deleted.
     */
    void deleteTransactionRecordOnSuccess(int deleteCount);
    void deleteTransactionRecordOnFailed(ErrorInfo errorInfo);
    /**
     * The key range bounds arrive as strings, not numbers.
     */
    void getKeyArrayOnSuccess(String beginIndex, String endIndex);
    void getKeyArrayOnFailed(ErrorInfo errorInfo);
    void closeTheCmdOfGetKeyArrayOnSuccess();
    void closeTheCmdOfGetKeyArrayOnFailed(ErrorInfo errorInfo);
    /**
     * The success result is an untyped Object, so the implementer must know its runtime type.
     */
    void lockOnSuccess(Object object);
    void lockOnFailed(ErrorInfo errorInfo);
    /**
     * Like lockOnSuccess, this passes the result as a plain Object.
     */
    void unlockOnSuccess(Object object);
    void unlockOnFailed(ErrorInfo errorInfo);
    void getTransactionRecordListSizeOnSuccess(int size);
    void getTransactionRecordListSizeOnFailed(ErrorInfo errorInfo);
    void getTransactionRecordListOnSuccess(ArrayList<TransactionRecord> records);
    void getTransactionRecordListOnFailed(ErrorInfo errorInfo);
}
