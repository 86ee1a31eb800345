/*
 * Handles the reply to a bike booking for BikeMapActivity. Both the error path and the result path
 * first clear activity.bikeHint and hide the mask, so the screen is unblocked whatever happens. On
 * success it builds a new reserve record from the returned id and from the bike fields captured in
 * bean, then shows the countdown. Otherwise it shows the message mapped from the error code.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.BookBikeHintBean;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 预定单车的回调
 */
class ReserveObserver implements Observer {
	final BikeMapActivity activity;
	/**
	 * The bike the booking was made for; it supplies the number, address, coordinates and rest
	 * time.
	 */
	final BookBikeHintBean bean;

	ReserveObserver(BikeMapActivity activity, BookBikeHintBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override public void onCompleted() {

	}

	@Override public void onError(Throwable e) {
		activity.bikeHint = null;
		activity.maskLayerView.hide();
		ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.err_booking));
	}

	@Override public void onNext(Object obj) {
		handleResult((MelraVexNetInfo) obj);
	}

	public void handleResult(MelraVexNetInfo info) {
		activity.bikeHint = null;
		activity.maskLayerView.hide();
		try {
			if (info.isSuccess()) {
				ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.prompt_booking_success));
				activity.reserveInfo = new LoginResponseBean.ReserveInfoBean();
				// The result is parsed as an Integer reserve id. A parse failure is caught below
				// and shown as a booking error.
				activity.reserveInfo.setReserveId(Json.fromJson(info.getResult(), Integer.class));
				activity.reserveInfo.setDevCarNo(bean.getBikeNo());
				activity.reserveInfo.setAddress(bean.getAddress());
				activity.reserveInfo.setLat(bean.getGpsLat());
				activity.reserveInfo.setLng(bean.getGpsLng());
				activity.reserveInfo.setRestTime(bean.getRestTime());
				// Called only after every field of reserveInfo is set, so the countdown reads a
				// complete record.
				activity.showReserveCountdown();
			} else {
				ToastUtil.show(CustomApplication.getInstance(), ErrorMessages.getInstance().getMessage(info.getErrorCode()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.err_booking));
		}

	}
}
