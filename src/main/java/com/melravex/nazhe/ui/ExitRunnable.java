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
	 * Releases the map view, location helper, reservation countdown and BLE manager before the process
	 * exits.
	 */
	@Override public void run() {
		activity.binding.mapView.onDestroy();
		activity.locationHelper.stopLocation();
		activity.dismissCountdownPopup();
		activity.nazheLockManager.release();
		MobclickAgent.onKillProcess(activity);
		System.exit(0);
	}
}
