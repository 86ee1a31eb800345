/*
 * Receives each tick of TransIdLooperManager's interval and forwards it to queryLoopResult, which
 * sends one status query per tick; completion and errors are only logged.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.Observer;

class TransIdLooperObserver implements Observer {
	final TransIdLooperManager owner;

	TransIdLooperObserver(TransIdLooperManager owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleted() {
        Logger.debug(TransIdLooperManager.class.getSimpleName(),"================LOOPER,onCompleted()");
	}

	@Override
	public void onError(Throwable e) {
		Logger.debug(TransIdLooperManager.class.getSimpleName(),"================LOOPER,onError");
	}

	@Override
	public void onNext(Object o) {
		Long tick = (Long) o;
		Logger.debug(TransIdLooperManager.class.getSimpleName(),"================LOOPER,onNext");
		owner.queryLoopResult(tick);
	}
}
