/*
 * Closes the screen it was built with whenever it receives a broadcast; the intent is not
 * inspected, so only the filter used at registration decides which broadcasts close it.
 */
package com.melravex.nazhe.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到 ACTION_FINISH_ALL 时关闭页面
 */
class FinishReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	FinishReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
