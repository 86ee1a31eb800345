/*
 * Drives one BLE peripheral at a time. A polling thread keeps a scanner running, and found devices
 * are posted to a scan callback on the main thread. connect() resolves an address and opens a GATT
 * client whose events go to GattCallbackImpl; that callback discovers services, enables
 * notifications on the 7001 characteristic and passes checked frames to the ConnectionListener.
 * The gatt, the connected, connecting, writing and notifyEnabled flags, and retryCount are package
 * fields that the callback reads and writes directly. closeGatt resets those flags and reports a
 * disconnect.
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

import com.melravex.blelibrary.interfaces.ActionCallback;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.FileUtils;
import com.melravex.blelibrary.utils.LOGUtil;
import com.melravex.blelibrary.utils.StringUtil;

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
public class BleManager {

	/**
	 * Context handed to connectGatt each time connectDevice opens a client.
	 */
	private Context context;

	/** 储备一个未来使用的bluetoothGatt */
	BluetoothGatt gatt;

	/** 当前默认设备的地址 */
	String deviceAddress;

	/** 当前默认设备的响应接口 */
	ConnectionListener listener;

	/** BT连接日志 */
	public String tag = BleManager.class.getSimpleName();

	/**
	 * Bound to the main looper, so scan results posted here reach the scan callback on the UI
	 * thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/** 设备列表 */
	private HashMap<String, BluetoothDevice> devices = new HashMap<String, BluetoothDevice>();

	/** 设备名列表 */
	private HashMap<String, String> deviceNames = new HashMap<String, String>();

	/** 连接状态，发现服务成功后为true */
	boolean connected;

	/** 是否正在连接设备 */
	boolean connecting;

	/** 默认设备 */
	BluetoothDevice device;

	/** 可以想要写入数据后等待回调 */
	boolean writing;

	/** 开启通知的状态 */
	boolean notifyEnabled;

	/**
	 * Created in the constructor as a ScanCallbackAdapter; PollTask restarts it whenever it is not
	 * scanning, and stopPolling stops it.
	 */
	BleScanner scanner;

	/** true为正在轮询扫描，false为没有轮询扫描 */
	boolean polling;

	/** 扫描结果回调 */
	ActionCallback scanCallback;

	/** 轮询任务 */
	private TaskLoop pollTask;

	/** 连接计数 */
	int connectCount;

	/** 最后一次写入的数据 */
	String lastWriteData;

	/** 储存创建过的gatt，释放时统一关闭 */
	private ArrayList<BluetoothGatt> gattList;

	/**
	 * Milliseconds since the epoch of the last connectGatt call made by connectDevice.
	 */
	private long connectTime;

	/** 最后一次写信息的时间 */
	private long writeTime;

	/** 重试次数 */
	int retryCount = 0;

	/**
	 * Creating the PollTask starts its background thread at once, through the TaskLoop
	 * constructor; the thread waits until startPolling wakes it.
	 */
	public BleManager(Context context) {
		scanner = new ScanCallbackAdapter(this);
		pollTask = new PollTask(this);
		gattList = new ArrayList<BluetoothGatt>();
		this.context = context;
	}

	/**
	 * 功能描述：设置结果的回调
	 */
	public void setScanCallback(ActionCallback cb) {
		this.scanCallback = cb;
	}

	/**
	 * 功能描述：初始化启动
	 */
	public void startPolling() {
		// The guard means only the first call after a stop wakes the poll thread; later calls
		// change nothing while polling is already true.
		if (!polling) {
			polling = true;
			pollTask.wake();
		}
	}

	/**
	 * 功能描述：停止
	 */
	public void stopPolling() {
		// Clearing the flag ends PollTask's loop after its current 4000 ms sleep, while the scan
		// in progress is stopped at once.
		polling = false;
		if (scanner != null) {
			scanner.stopScan();
		}
	}

	/**
	 * Disconnecting is a full release: polling stops, every gatt opened so far is closed and the
	 * current device is forgotten.
	 */
	public void disconnect() {
		release();
	}

	/**
	 * 锁定的方法中需要调用此，关闭掉各个连接
	 */
	private void closeGattList() {
		// Each client is disconnected, its cache refreshed and then closed. A failure on one
		// client is logged and the loop goes on to the next, and the list is emptied at the end.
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
	 * 功能描述：连接某个设备
	 * 
	 * @param device
	 */
	private synchronized void connectDevice(BluetoothDevice device) {
		LOGUtil.e(tag, "gattDevice(BluetoothDevice device),isConnected:" + connected);
		// Skipped only when the same address has already finished service discovery; a device that
		// is still only connecting is connected again from scratch.
		if (connected && this.device != null && this.device.getAddress().equals(device.getAddress())) {
			LOGUtil.e(tag, "已经和该设备建立连接了,return!");
		} else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			// With the adapter off, no client is opened: the current gatt is closed and the
			// listener is told disconnected.
			closeGatt();
		} else {
			// Older clients are closed first, so after this branch the list holds just the new
			// gatt.
			closeGattList();
			connecting = true;
			this.device = device;
			// autoConnect is false, so the stack makes a direct connection attempt, and its
			// results arrive in gattCallback.
			this.gatt = device.connectGatt(context, false, gattCallback);
			gattList.add(gatt);
			connectTime = System.currentTimeMillis();
		}
	}

	/**
	 * 功能描述：当蓝牙关闭时候，清理资源
	 */
	private synchronized void clearOnBluetoothOff() {
		LOGUtil.e(tag, "蓝牙已关闭，清除相关存储");
		// Dropping the device means a later connect to the same address is not treated as already
		// connected.
		device = null;
		closeGatt();
	}

	/**
	 * 功能描述：断开连接
	 */
	final synchronized void closeGatt() {
		// Clearing notifyEnabled makes the next successful service discovery enable notifications
		// again.
		writing = false;
		notifyEnabled = false;
		if (gatt != null) {
			gatt.disconnect();
			LOGUtil.e(tag, "refreshDeviceCache,RESULT=================" + refreshCache(gatt));
			gatt.close();
		}
		// The listener hears disconnected on every call, even when no gatt was open.
		gatt = null;
		connected = false;
		connecting = false;
		LOGUtil.e(tag, "gattClose(),isConnected:" + connected);
		if (listener != null) {
			listener.disconnected();
		}
	}

	/**
	 * 功能描述：通过反射刷新gatt的设备缓存
	 */
	public boolean refreshCache(BluetoothGatt gatt) {
		boolean result = false;
		if (null != gatt) {
			try {
				// refresh is a hidden BluetoothGatt method, so it is found by reflection; a
				// missing method or any failure yields false.
				Method method = gatt.getClass().getMethod("refresh");
				if (method != null) {
					result = (Boolean) method.invoke(gatt);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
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
			// Only characteristics of the 7000 service are looked at. A missing gatt or service
			// returns false and leaves notifyEnabled unchanged.
			BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID_7000);
			if (service != null) {
				characteristic = service.getCharacteristic(cUUID);
				LOGUtil.e(tag, "characteristic:" + (characteristic == null ? null : characteristic.toString()));
				if (characteristic == null) {
					return success;
				}
				if (read) {
					// The read is queued before notifications are enabled, and its value arrives
					// in onCharacteristicRead.
					gatt.readCharacteristic(characteristic);// 主动读取一次
				}
				// success ends as the result of the last descriptor write, or of
				// setCharacteristicNotification when the characteristic has no descriptors.
				success = gatt.setCharacteristicNotification(characteristic, true);
				for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
					descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					success = gatt.writeDescriptor(descriptor);
				}

				LOGUtil.e(tag, "setNotification : " + cUUID + ",enable=" + success);
				if (success) {
					notifyEnabled = true;
				}
			}
		}
		return success;
	}

	/**
	 * 功能描述：写数据
	 * 
	 * @param content
	 *            要写的命令
	 */
	public synchronized boolean writeHex(String content) {
		// Targets the 7001 characteristic inside the 7000 service.
		return write(content, BleUuids.CHARACTERISTIC_UUID_7001);
	}

	/**
	 * 功能描述：写数据
	 * 
	 * @param content
	 *            要写的命令
	 */
	public synchronized boolean write(String content, UUID uuid) {
		boolean success = false;
		if (gatt != null) {
			BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID_7000);
			if (service != null) {
				BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
				if (characteristic != null) {
					// The hex text is converted to bytes, and the value is sent as a write without
					// response.
					characteristic.setValue(ByteUtil.hexStr2Bytes(content));
					characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
					// Set before the write, because onCharacteristicWrite may come back within it.
					this.lastWriteData = content;
					writing = gatt.writeCharacteristic(characteristic);
					LOGUtil.e(tag, "write   ===============isGeting=" + writing);

					if (!writing) {
						LOGUtil.e(tag, "write state fail close gatt");
						// A rejected write tears the whole connection down, so the caller gets
						// false and the listener gets disconnected.
						closeGatt();
					} else {
						// Only accepted writes update writeTime.
						writeTime = System.currentTimeMillis();
					}
					success = writing;
				}
			}
		}
		return success;
	}

	/**
	 * 功能描述：设置连接的变化回调
	 * 
	 * @param listener
	 *            事件监听器
	 */
	public void setListener(ConnectionListener listener) {
		this.listener = listener;
	}

	/**
	 * 功能描述：连接一个设备
	 * 
	 * @param address
	 *            蓝牙地址
	 */
	public synchronized void connect(String address) {
		// Empty addresses are ignored. Otherwise the retry budget restarts and scanning stops
		// before the device is looked up.
		if (!StringUtil.isEmpty(address)) {
			retryCount = 0;
			deviceAddress = address;
			polling = false;
			stopPolling();
			BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
			if (device != null) {
				connectDevice(device);
			}
		}
	}

	/**
	 * 释放连接
	 */
	public synchronized void release() {
		// Every opened client is closed first; closeGatt then resets the flags, clears gatt and
		// notifies the listener.
		polling = false;
		// 关闭所有连接
		closeGattList();
		// 清空设备参数
		clearOnBluetoothOff();
	}

	/**
	 * 功能描述：释放连接并停止轮询线程
	 */
	public synchronized void destroy() {
		// Once the poll thread is stopped, its thread reference is null, so startPolling can no
		// longer wake it on this instance.
		release();
		if (pollTask != null) {
			pollTask.stop();
		}
	}

	/**
	 * Field initialisers run before the constructor body, so the callback exists before any
	 * connect.
	 */
	private BluetoothGattCallback gattCallback = new GattCallbackImpl(this);

}
