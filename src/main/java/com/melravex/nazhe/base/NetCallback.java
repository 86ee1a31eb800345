/*
 * Passes each request event unchanged to the wrapped observer, in the order the source emits them:
 * onNext for each result, then onCompleted or onError. It holds the screen next to that observer.
 */
package com.melravex.nazhe.base;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

/**
 * Hands a screen's request results on to its observer.
 */
class NetCallback implements Observer<MelraVexNetInfo> {
	final BaseActivity activity;
	final Observer<MelraVexNetInfo> observer;

	NetCallback(BaseActivity activity, Observer<MelraVexNetInfo> observer) {
		this.activity = activity;
		this.observer = observer;
	}

	@Override
	public void onCompleted() {
		observer.onCompleted();
	}

	@Override
	public void onError(Throwable e) {
		observer.onError(e);
	}

	@Override
	public void onNext(MelraVexNetInfo info) {
		observer.onNext(info);
	}
}
