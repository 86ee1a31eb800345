package com.melravex.nazhe.ui;

import com.umeng.analytics.MobclickAgent;

/**
 * 杀死进程的任务
 */
class ExitRunnable implements Runnable {
	final BikeMapActivity activity;

	ExitRunnable(BikeMapActivity activity) {
		this.activity = activity;
	}

	/**
	 * Releases the map view, location client, reserve timer and BLE manager before the process
	 * exits.
	 */
	@Override public void run() {
		activity.binding.mapView.onDestroy();
		activity.locationClient.stop();
		activity.reserveTimer.cancel();
		activity.bleManager.release();
		System.exit(0);
		MobclickAgent.onKillProcess(activity);
	}
}
