/*
 * Polls the unlock status of a transaction until TransResultObserver sees a final result or stop
 * is called. Each interval tick sends one server query, and on success the callback gets the
 * transaction id.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.enums.TransType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TransIdLooperManager {

	boolean stopLoop;
	TransIdCallback callback;

	private BaseActivity activity;
	int transId;

	public TransIdLooperManager(BaseActivity activity) {
		this.activity = activity;
	}

	public void stop(){
		this.stopLoop = true;
	}

	public void startLoop(int transId, TransIdCallback callback) {
		this.transId = transId;
		this.callback = callback;
		// Clearing the flag here lets a stopped manager be started again.
		stopLoop = false;
		// The first poll runs after 500 ms and then every 5 s. take(Integer.MAX_VALUE) leaves the
		// interval effectively unbounded, so only stopLoop ends it.
		activity.getSubscriptions().add(Observable.interval(500, 5 * 1000, TimeUnit.MILLISECONDS).take(Integer.MAX_VALUE).observeOn(Schedulers.io())
				.takeUntil(new TransIdStopCondition(this))
				.subscribe(new TransIdLooperObserver(this)));
	}

	final void queryLoopResult(Long tick) {
		activity.subscribeNet(activity.getNetworkHelper().queryTransLockStatusByType(transId, TransType.UN_LOCK.getValue()), new TransResultObserver(this, tick
				+ 1));
	}
}
