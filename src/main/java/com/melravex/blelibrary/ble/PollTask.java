/*
 * Keeps BLE scanning going for a BleManager: once woken, it checks every 4000 ms while polling is
 * true and restarts the scanner if it has stopped.
 */
package com.melravex.blelibrary.ble;

import com.melravex.blelibrary.utils.LOGUtil;

/**
 * 功能描述：轮询线程管理类
 */
class PollTask extends TaskLoop {

	final BleManager manager;

	PollTask(BleManager manager) {
		this.manager = manager;
	}

	@Override
	public void execute() {// 轮询期间，未在扫描时重新开始扫描
		while (manager.polling) {
			LOGUtil.e(manager.tag, "轮询操作：bluetoothDevice =" + manager.device);
			if (!manager.scanner.isScanning()) {
				manager.scanner.startScan();
			}

			try {
				Thread.sleep(4000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
