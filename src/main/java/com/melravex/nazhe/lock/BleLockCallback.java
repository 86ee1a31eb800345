/*
 * Reacts to results from the Bluetooth lock library and drives the next step of the flow, keeping
 * all state in the shared NazheLockManager. A token is stored in manager.buffer, and a lock-status
 * read is scheduled 100 ms later on the main thread. The status decides whether the order ends or
 * a closed or open lock is reported. A power reading of at least 10 schedules an unlock 100 ms
 * later. Failures mostly go to notifyBleFailed with a negative code, and token and status failures
 * are dropped while hasRecentUnlock() is true.
 */
package com.melravex.nazhe.lock;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.LockStatusType;
import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 和车锁进行通信的蓝牙回调类
 */
class BleLockCallback implements ActionCallback2 {
	final NazheLockManager manager;

	BleLockCallback(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFindDevices(BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (device != null && device != null) {
			try {
				// Works on hex-text offsets: characters 10–13 must read "0102", characters 14–25
				// become the name and characters 30–31 the power. A record too short for these
				// offsets throws, is caught below, and is skipped.
				String hexStr = ByteUtil.byteToHexString(scanRecord);

				if ("0102".equals(hexStr.substring(10, 14))) {
					// The address goes into params before the name is cut, so a matching record of
					// 14 to 25 hex characters still leaves its address there.
					manager.params.put(device.getAddress(), device.getAddress());
					String name = hexStr.substring(14, 26);
					String power = hexStr.substring(30, 32);
					manager.handleBroadcast(name, power);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void scanSuccess() {

	}

	/**
	 * 蓝牙连接成功。
	 */
	@Override
	public void connected() {
		String message = "connected(),回调对象地址:" + manager.actionCallback;
		Logger.log("NazheLockManager", message);
		// 记录蓝牙连接成功
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED,
				"连接蓝牙成功!", manager.transId, 2,
				manager.macAddress, null);
		manager.connected = true;
		// If the manager was destroyed while this connection was being made, the new link is
		// released at once.
		if (manager.destroyed) {
			manager.release();
		}

	}

	/**
	 * 蓝牙断开连接。
	 */
	@Override
	public void disconnected() {
		String message = "disconnected(),回调对象地址:" + manager.actionCallback;
		Logger.log("NazheLockManager", message);
		// Cleared before recording, so TransIdObserver treats the link as down from here on.
		manager.connected = false;
		// 记录蓝牙断开
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_DISCONNECTED,
				"蓝牙断开!", manager.transId, 2,
				manager.macAddress,null);
	}

	@Override
	public void getTokenOnSuccess(byte[] result, byte[] data) {
		Logger.log("NazheLockManager", "getTokenOnSuccess(byte[] result)");
		// 延迟100毫秒获取车锁状态
		manager.buffer = result;
		manager.activity.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new LockStatusQuery(this)).subscribe());
	}

	@Override
	public void getTokenOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "getTokenOnFailed:" + error);

		Logger.log("NazheLockManager", "isRiddingNow()=" + manager.hasRecentUnlock());

		// While hasRecentUnlock() is true the failure is only logged; otherwise it is reported as
		// -126.
		if (!manager.hasRecentUnlock()) {
			manager.notifyBleFailed(-126, "获取token失败");
		}

	}

	@Override
	public void getLockStatusOnSuccess(LockStatusType status) {
		Logger.log("NazheLockManager", "getLockStatusOnSuccess(LockStatusType type) ," + status.getValueNormal());
		Logger.log("NazheLockManager", "isRiddingNow()=" + manager.hasRecentUnlock());
		String state = LockStatusType.CLOSE == status ? "关" : "开";
		state = "车锁状态:" + state + ",当前有无订单:" + (manager.hasRecentUnlock() ? "有" : "无");
		// 记录获取车锁状态成功
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_GET_LOCK_STATUS,
				state, manager.transId, 2,
				manager.macAddress, null);
		// Closed with a recent unlock ends the order; closed without one reports a closed lock;
		// any other status without one reports -128, then an opened lock; any other status with
		// one does nothing beyond the record above.
		if (LockStatusType.CLOSE == status) {// 确定是关锁
			if (manager.hasRecentUnlock()) {
				manager.endOrder();// 结束行程
			} else {
				manager.reportLockClosed();
			}
		} else {// 确定是开锁
			if (!manager.hasRecentUnlock()) {
				manager.notifyBleFailed(-128, "锁已经是开的");
				manager.reportLockOpened();
			}
		}
	}

	@Override
	public void getLockStatusOnFailed(ErrorInfo error) {
		// Wrapped so that an exception while logging or recording, such as from error.toString(),
		// cannot stop the failure notification below.
		try {
			Logger.log("NazheLockManager", "getLockStatusOnFailed:" + error);

			Logger.log("NazheLockManager", "isRiddingNow()=" + manager.hasRecentUnlock());
			// 记录获取锁的状态失败
			manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_GET_LOCK_STATUS,
					"读取车锁状态失败:" + error.toString(), manager.transId, 2,
					manager.macAddress,null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!manager.hasRecentUnlock()) {
			manager.notifyBleFailed(-127, "获取锁的状态失败");
		}

	}

	@Override
	public void getPowerOnSuccess(int power) {
		Logger.log("NazheLockManager", "getPowerOnSuccess(int power)," + power);
		// Power 10 schedules the unlock; power 9 reports -130, and no unlock is sent.
		if (power >= 10) {
			// 延迟100毫秒开锁
			manager.activity.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new DelayedUnlock(this)).subscribe());

		} else {
			manager.notifyBleFailed(-130, "电量不足");
		}

	}

	@Override
	public void getPowerOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "getPowerOnFailed:" + error);
		manager.notifyBleFailed(-129, "获取电量失败");
	}

	/**
	 * 开锁成功
	 */
	@Override
	public void unlock2OnSuccess() {
		Logger.log("NazheLockManager", "unlock2OnSuccess()");
		// 记录开锁
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_UNLOCK,
				"蓝牙开锁成功!", manager.transId, 2,
				manager.macAddress,null);
		// 记录开锁时间
		LoginCacheStore.getInstance(manager.activity).putString("" + manager.transId, "" + System.currentTimeMillis());
		if (manager.connectCallback != null) {
			// Receives transId, macAddress and aesKey in that order, before the transaction is
			// reported.
			manager.connectCallback.onSuccess(manager.transId, manager.macAddress, manager.aesKey);
		}
		manager.reportTransaction();
	}

	@Override
	public void unlock2OnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "unlock2OnFailed:" + error);
		manager.notifyBleFailed(-131, "开锁失败");
		// 记录开锁失败
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_UNLOCK,
				"蓝牙开锁失败!errorInfo=" + error.toString(), manager.transId, 2,
				manager.macAddress,null);
	}

	@Override
	public void modifyPasswordOnSuccess() {

	}

	@Override
	public void modifyPasswordOnFailed(ErrorInfo error) {

	}

	@Override
	public void modifyAESOnSuccess() {

	}

	@Override
	public void modifyAESOnFailed(ErrorInfo error) {

	}

	/**
	 * 车锁上锁通知
	 */
	@Override
	public void onLocked(int dataType) {
		Logger.log("NazheLockManager", "onLocked(int status):" + dataType);
		// 记录检测到关锁
		manager.activity.getAppSettings().recordBleAction(BleActionType.BLE_LOCK,
				"收到蓝牙上锁通知,准备调用接口关闭订单.", manager.transId, 2,
				manager.macAddress,null);
		// Ends the order on every lock notification, with no hasRecentUnlock() check; dataType is
		// only logged.
		manager.endOrder();
	}

	@Override
	public void getIpOnSuccess(byte[] ip) {
		Logger.log("NazheLockManager", "getIpOnSuccess:" + ByteUtil.byteToHexString(ip));
	}

	@Override
	public void getIpOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "getIpOnFailed:" + error.toString());
	}

	@Override
	public void modifyIpOnSuccess() {
		Logger.log("NazheLockManager", "modifyIpOnSuccess");
	}

	@Override
	public void modifyIpOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "modifyIpOnFailed:" + error.toString());
	}

	@Override
	public void postGpsOnSuccess() {
		Logger.log("NazheLockManager", "postGpsOnSuccess()");
	}

	@Override
	public void postGpsOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "postGpsOnFailed:" + error.toString());
	}

	@Override
	public void resetMotorOnSuccess() {
		Logger.log("NazheLockManager", "resetMotorOnSuccess()");
		// Reset results are passed to helper, success as 1; with no helper they are only logged.
		if (manager.helper != null) {
			manager.helper.onSuccess(1);
		}

	}

	@Override
	public void resetMotorOnFailed(ErrorInfo error) {
		Logger.log("NazheLockManager", "resetMotorOnFailed()" + error);
		if (manager.helper != null) {
			manager.helper.onError(error);
		}
	}

}
