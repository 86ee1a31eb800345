package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.callback.Callback;

class BikeMapListener implements Callback{
	final BikeMapActivity activity;

	BikeMapListener(BikeMapActivity activity) {
		this.activity = activity;
	}

	// 取消时复位滑动解锁控件
	@Override public void onDismiss() {
		activity.binding.slideToUnlockView.reset();
	}

	/**
	 * Any result locks the bike, and its value is not read.
	 */
	@Override public void onResult(Object result) {
		activity.lockBike();
	}
}
