/*
 * Manages one BLE peripheral through the FEE7 service. connect() resolves an address and opens a
 * new GATT client, with events going to GattEventHandler and every earlier client closed first. A
 * new client is not opened when the same device was tried within 15000 ms or is already connected.
 * write() sends hex text to the 36F5 characteristic with acknowledged writes, or passes it to a
 * ConnectWaitThread while writeBusy is set. A PollingTask thread and a DeviceScanHandler scanner
 * run while operating is true. Connection flags, dataMap and retryCount are package fields shared
 * with those helpers, and reset and shutdown undo them.
 */
package com.melravex.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.blelibrary.utils.LOGUtil;
import com.melravex.blelibrary.utils.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 功能描述：bluetooth服务
 * <p>
 * 使用方法：
 * <ul>
 *      <li>1、构造方法初始化</li>
 *      <li>2、开始、停止扫描</li>
 *      <li>3、连接</li>
 *      <li>4、写数据</li>
 *      <li>5、读数据</li>
 * </ul>
 * 
 */
public class DeviceBleManager {

	/**
	 * Context handed to connectGatt when connectDevice opens a client.
	 */
	private Context context;
    /** 储备一个未来使用的bluetoothGatt */
    BluetoothGatt gatt;
    /** 当前默认设备的地址 */
    String macAddress;
    /** 功能描述：通讯解析后的结果将放在此中 */
    HashMap<String, String> dataMap = new HashMap<String, String>();
    public int status;
    /** 当前默认设备的响应接口 */
    ConnectionListener listener;
    /** BT连接日志 */
    public String tag = "DeviceBleManager2";
    /**
     * Main-looper handler: the tasks for a rejected write and for a connect exception are posted
     * here, so they run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /** 连接状态，发现服务成功后为true */
    boolean connected;
    /** 是否正在连接设备 */
    boolean connecting;
    /** 默认设备 */
    BluetoothDevice device;
    /** 开启通知的状态 */
    boolean writing;
    /** 扫描器 */
    BleScanner scanner;
    /** true为正在轮询扫描，false为没有轮询扫描 */
    boolean operating;
    /** 结果回调的标记 */
    ActionCallback2 callback;
    /** 轮询任务 */
    private TaskLoop pollTask;
    /** 连接计数 */
    int connectCount;

    /** 最后一次写入的数据 */
    private String lastWriteData;

    /** 储存创建过的gatt，释放时统一关闭 */
    private ArrayList<BluetoothGatt> gattList;

    /**
     * Milliseconds of the last connectGatt call. reset sets it to 0 so the same-device guard in
     * connectDevice no longer applies.
     */
    long connectTime;
    /** 最后一次写信息的时间 */
    private long writeTime;
    /** 重试次数 */
    int retryCount = 0;

    /**
     * Set true just before every characteristic write; while it is true, write() queues data
     * through a ConnectWaitThread instead of writing.
     */
    boolean writeBusy = false;

    /**
     * Building the PollingTask starts its thread immediately, as the TaskLoop constructor does,
     * but the thread idles until startPolling.
     */
    public DeviceBleManager(Context context) {
        scanner = new DeviceScanHandler(this);
        pollTask = new PollingTask(this);
        gattList = new ArrayList<BluetoothGatt>();
        this.context = context;
    }

    /**
     * The device last passed to connectGatt; null after reset or after the adapter is found off.
     */
    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * 功能描述：设置结果回调
     *
     * @param cb
     */
    public void setCallback(ActionCallback2 cb) {
        this.callback = cb;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    /**
     * 功能描述：初始化启动
     */
    public void startPolling() {
        // Only wakes the poll thread when it is not already operating.
        if (!operating) {
            operating = true;
            pollTask.wake();
        }
    }

    /**
     * 功能描述：停止
     */
    public void stopPolling() {
        // Stops the scan now; the poll loop sees operating false on its next pass.
        operating = false;
        if (scanner != null) {
            scanner.stopScan();
        }
    }

    /**
     * Performs a full reset and records the call in the SD card log.
     */
    public void disconnect() {
        reset();
        FileUtils.printLogToSDCard("DeviceBleManager2,cutOffDevice()");
    }

    /**
     * 连接设备，同一台设备15000毫秒内不重复连接
     *
     * @param device
     */
    private synchronized void connectDevice(BluetoothDevice device) {
        FileUtils.printLogToSDCard("DeviceBleManager2,gattDevice,device=" + device);
        LOGUtil.e(tag, "gattDevice(BluetoothDevice device),isConnected:" + connected);
        LOGUtil.e(tag, "device.getmMacAddress().equals(this.mMacAddress):" + (device != null && device.getAddress().equals(this.macAddress)));
        // A connect to the previous device within 15000 ms of the last connectGatt is skipped;
        // e.g. connectTime 100000, now 110000 gives 10000 < 15000.
        if (System.currentTimeMillis() - connectTime < 15000L && device != null && this.device != null && device.getAddress().equals(this.device.getAddress())) {
            LOGUtil.e(tag, "同一台设备,请等待15000毫秒,再尝试连接");
            FileUtils.printLogToSDCard("同一台设备,请等待15000毫秒,再尝试连接");
        } else if (connected && this.device != null && this.device.getAddress().equals(device.getAddress())) {
            LOGUtil.e(tag, "已经和该设备建立连接了,return!");
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // Adapter off: state is reset and the listener is told disconnected.
            closeGatt();
        } else {
            // All previous clients are closed before the new one is created.
            closeAllGatts();
            FileUtils.printLogToSDCard("DeviceBleManager2,释放完成!");
            // If connectGatt throws, the error is only logged; connecting stays true and device
            // stays set, but no gatt is added or timestamp taken.
            try {
                connecting = true;
                this.device = device;
                this.gatt = device.connectGatt(context, false, gattCallback);
                gattList.add(gatt);
                connectTime = System.currentTimeMillis();
                FileUtils.printLogToSDCard("DeviceBleManager2,device.connectGatt完成!");
            } catch (Exception e) {
                FileUtils.printLogToSDCard("DeviceBleManager2,device.connectGatt抛出异常:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 锁定的方法中需要调用此，关闭掉各个连接
     */
    private void closeAllGatts() {
        // Each client is disconnected, refreshed and closed. An exception on one client is logged
        // and the loop continues, and the list is cleared afterwards.
        for (int i = 0; i < gattList.size(); i++) {
            LOGUtil.e(tag, "遍历mBluetoothGattList,gatt:" + gattList.get(i));
            try {
                if (gattList.get(i) != null) {
                    gattList.get(i).disconnect();
                    LOGUtil.e(tag, "refreshDeviceCache,RESULT=================" + refreshCache(gattList.get(i)));
                    gattList.get(i).close();
                }
            } catch (Exception e) {
                FileUtils.printLogToSDCard("遍历mBluetoothGattList,Exception e:" + e.getMessage());
                LOGUtil.e(tag, "遍历mBluetoothGattList,Exception e:" + e.getMessage());
                e.printStackTrace();
            }
        }
        gattList.clear();
    }



    /**
     * @Title: clearOnBluetoothOff
     * @Description: 当蓝牙关闭时候，清理资源
     */
    private synchronized void clearOnBluetoothOff() {
        LOGUtil.e(tag, "蓝牙已关闭，清除相关存储");
        // Forgetting the device makes the next connect to the same address skip the
        // already-connected check.
        device = null;
        closeGatt();
    }

    /**
     * @Title: closeGatt
     * @Description: 断开连接
     */
    final synchronized void closeGatt() {
        // Only writing is cleared among the write flags; writeBusy and dataMap keep their values.
        writing = false;
        if (gatt != null) {
            gatt.disconnect();
            LOGUtil.e(tag, "refreshDeviceCache,RESULT=================" + refreshCache(gatt));
            gatt.close();
        }
        // gatt is nulled and the listener notified even when nothing was open.
        gatt = null;
        connected = false;
        connecting = false;
        LOGUtil.e(tag, "gattClose(),isConnected:" + connected);
        if (listener != null) {
            listener.disconnected();
        }

    }

    /**
     * @param gatt
     * @Title: refreshDeviceCache
     * @Description: 通过反射刷新gatt的设备缓存
     */
    public boolean refreshCache(BluetoothGatt gatt) {
        boolean result = false;
        if (null != gatt) {
            try {
                // Calls the hidden refresh method by reflection; if it is absent or the call
                // fails, false is returned.
                Method method = gatt.getClass().getMethod(
                        "refresh", new Class[0]);
                if (method != null) {
                    result = ((Boolean) method.invoke(gatt,
                            new Object[0])).booleanValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads the private mDeviceBusy field of BluetoothGatt by reflection. When the field is
     * missing or inaccessible it logs and returns false, so false means either idle or unknown.
     */
    public boolean isGattBusy(BluetoothGatt gatt) {
        boolean isBusy = false;

        Field mDeviceBusy = null;
        if (gatt != null) {
            try {
                Class<?> clazz_BluetoothGatt = gatt.getClass();
                mDeviceBusy = clazz_BluetoothGatt.getDeclaredField("mDeviceBusy");
                mDeviceBusy.setAccessible(true);
                isBusy = (boolean) mDeviceBusy.get(gatt);
                LOGUtil.e(tag, "isGattBusy(BluetoothGatt gatt)   ===============反射调用是否busy,mDeviceBusy:" + mDeviceBusy.get(gatt));
                return isBusy;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return isBusy;
    }

    /**
     * 功能描述：开启远程通知中心
     *
     * @param cUUID
     * @return
     */
    public boolean setNotification(UUID cUUID, boolean read) {

        BluetoothGattCharacteristic characteristic;
        boolean success = false;
        if (gatt != null) {
            BluetoothGattService service = gatt
                    .getService(BleUuids.SERVICE_UUID_FEE7);
            if (service != null) {
                characteristic = service.getCharacteristic(cUUID);
                LOGUtil.e(tag, "characteristic:" + (characteristic == null ? null
                        : characteristic.toString()));
                if (characteristic == null) {
                    return success;
                }
                if (read) {
                    // The read is queued before notifications are turned on, and its value arrives
                    // through the read callback.
                    gatt.readCharacteristic(characteristic);
                }
                // The result is that of the last descriptor write, or of
                // setCharacteristicNotification when there are no descriptors.
                success = gatt.setCharacteristicNotification(characteristic, true);
                for (BluetoothGattDescriptor descriptor : characteristic
                        .getDescriptors()) {
                    descriptor
                            .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    success = gatt.writeDescriptor(descriptor);
                }

                LOGUtil.e(tag, "setNotification : " + cUUID + ",enable="
                        + success);
                if (success) {// 希望成功的情况下，只要设定成功就一直可以读
                    writing = true;

                }

            }
        }
        return success;
    }

    /**
     * With writeBusy clear the data is written at once; otherwise a new ConnectWaitThread is
     * started for it, one per call while busy.
     */
    private void writeOrQueue(String content2) {
        if (!writeBusy) {
            writeData(content2, BleUuids.CHARACTERISTIC_UUID_36F5);
        } else {
            ConnectWaitThread connectWaitThread = new ConnectWaitThread(this, content2);
            connectWaitThread.start();
        }
    }

    /**
     * @param content
     * @Title: write
     * @Description: 写数据
     */
    public synchronized void write(String content) {
        // Being synchronized, at most one caller at a time reaches the writeBusy check.
        writeOrQueue(content);
    }

    /**
     * @param content
     * @Title: write
     * @Description: 写数据
     */
    synchronized boolean writeData(String content, UUID uuid) {

        LOGUtil.e(tag, "==========================synchronized boolean write(String content, UUID uuid),content=" + content);
        boolean result = false;
        FileUtils.printLogToSDCard("DeviceBleManager2,地址," + this);
        FileUtils.printLogToSDCard("DeviceBleManager2,synchronized write," + content);
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID_FEE7);
            if (service != null) {
                // Writes always go to the 36F5 characteristic of the FEE7 service.
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.CHARACTERISTIC_UUID_36F5);

                if (characteristic != null) {
                    characteristic.setValue(ByteUtil.hexStr2Bytes(content));
                    // WRITE_TYPE_DEFAULT asks the peripheral to acknowledge, so completion is
                    // reported through onCharacteristicWrite.
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    try {
                        LOGUtil.e(tag, "service   ===============" + service.toString());
                        LOGUtil.e(tag, "getDevice()   ===============" + gatt.getDevice().getName());
                        // The busy state is read only for logging: the write below goes ahead
                        // whatever it returns, and any exception here is swallowed.
                        boolean isBusyNow = isGattBusy(gatt);
                        LOGUtil.e(tag, "isBusyNow   ===============" + isBusyNow);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Raised before the write is issued, so a write() arriving in the meantime is
                    // queued.
                    writeBusy = true;
                    result = gatt.writeCharacteristic(characteristic);
                    LOGUtil.e(tag, "write   ===============result=" + result);

                    if (!result) {
                        LOGUtil.e(tag, "write state fail close gatt");
                        // On rejection a StartTask is posted to the main thread; this method
                        // itself closes nothing.
                        handler.post(new StartTask(this));
                    } else {
                        // writeTime and lastWriteData change only for accepted writes.
                        writeTime = System.currentTimeMillis();
                        this.lastWriteData = content;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 功能描述：设置连接的变化回调
     *
     * @param listener 事件监听器
     */
    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {

        return connected;
    }

    /**
     * @param address
     * @Title: connect
     * @Description: 连接外设
     */
    public synchronized void connect(String address) {
        FileUtils.printLogToSDCard("DeviceBleManager2,startOperation," + address);
        // Empty addresses are ignored. Each accepted call resets the retry counter, clears
        // operating and empties dataMap.
        if (!StringUtil.isEmpty(address)) {
            retryCount = 0;
            this.macAddress = address;
            operating = false;
            dataMap.clear();

            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address; that or
                // any other exception here posts a NotifyDisconnectTask to the main thread.
                BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                FileUtils.printLogToSDCard("DeviceBleManager2,getRemoteDevice(mMacAddress),device=" + device);
                if (device != null) {
                    connectDevice(device);
                } else {
                    FileUtils.printLogToSDCard("DeviceBleManager2,getRemoteDevice(mMacAddress),device=" + device);
                }
            } catch (Exception e) {
                LOGUtil.e(tag, e.getMessage());
                FileUtils.printLogToSDCard("Exception e," + e.getMessage());

                handler.post(new NotifyDisconnectTask(this));
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能描述：断开并释放所有连接
     */
    public synchronized void reset() {
        operating = false;
        // With connectTime at 0, now minus 0 is far above 15000, so the next connect to the same
        // device is not held back.
        connectTime = 0L;
        // Every opened client is closed before clearOnBluetoothOff resets the flags and notifies
        // the listener.
        closeAllGatts();
        clearOnBluetoothOff();
    }

    /**
     * 功能描述：释放连接并停止轮询线程
     */
    public synchronized void shutdown() {
        reset();
        if (pollTask != null) {
            // After stop the thread reference is null, so startPolling can no longer restart
            // polling on this instance.
            pollTask.stop();
        }
    }

    /**
     * Initialised before the constructor body runs, so it exists before any connect.
     */
    private BluetoothGattCallback gattCallback = new GattEventHandler(this);

    int flag = 0;

}
