package com.melravex.nazhe.ui;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;

import rx.Observer;

/**
 * 周边单车的回调
 */
class MapRequestObserver implements Observer {
	final BikeMapActivity activity;
	/**
	 * Only gates the toasts. The mask is hidden whether or not toasts are shown.
	 */
	final boolean showToast;

	MapRequestObserver(BikeMapActivity activity, boolean showToast) {
		this.activity = activity;
		this.showToast = showToast;
	}

	@Override public void onCompleted() {

	}

	@Override public void onError(Throwable e) {
		activity.maskLayerView.hide();
		if (showToast) ToastUtil.show(activity, activity.getString(R.string.err_api_request));
	}

	@Override public void onNext(Object obj) {
		handleResult((MelraVexNetInfo) obj);
	}

	/**
	 * Idle mode is restored on both success and failure. On success the route is cleared and the
	 * nearby bikes are reloaded the way the stop button does.
	 */
	public void handleResult(MelraVexNetInfo info) {
		activity.maskLayerView.hide();
		activity.showIdleMode();
		if (info.isSuccess()) {
			activity.resetRouteView();
			activity.onClick(activity.binding.stopButton);
			if (showToast) ToastUtil.show(activity, activity.getString(R.string.prompt_update_nearbybike_success));
		} else {
			if (showToast) ToastUtil.show(activity, activity.getString(R.string.err_api_request));
		}
	}
}
