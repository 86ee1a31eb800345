/*
 * Starts a balance query on the activity, optionally behind its loading mask, passing this object
 * to BalanceObserver; setProgressVisible shows or hides that same mask.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.widget.AmountDialog;

public class LockReconnector {
	BaseActivity activity;
	AmountDialog loadingDialog;

	public LockReconnector(BaseActivity activity) {
		this.activity = activity;
	}

	public void reconnect(boolean showloading) {
		// With no activity, reconnect does nothing, not even show the mask.
		if (activity != null) {
			if (showloading) {
				activity.getMaskLayerView().showLoading();
			}
			BalanceObserver observer = new BalanceObserver(this);
			activity.subscribeNet(activity.getNetworkHelper().queryBalance(), observer);
		}
	}

	/** Shows (true) or hides (false) the activity's loading mask. */
	public void setProgressVisible(boolean visible) {
		if (visible) {
			activity.getMaskLayerView().showLoading();
		} else {
			activity.getMaskLayerView().hide();
		}
	}

}
