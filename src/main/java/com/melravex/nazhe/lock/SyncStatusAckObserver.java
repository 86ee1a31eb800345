/*
 * Observer for a status sync whose reply is ignored. Success does nothing and a network error is
 * only logged, so the caller hears of neither.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class SyncStatusAckObserver implements Observer {
	final NazheLockManager manager;

	SyncStatusAckObserver(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNext(Object o) {
		ignoreSyncResult((MelraVexNetInfo) o);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		Logger.log("NazheLockManager", "syncMtDevStatus()接口调用失败!");
	}

	public void ignoreSyncResult(MelraVexNetInfo netInfo) {
	}

}
