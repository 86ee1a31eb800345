/*
 * Observer for a status sync that continues the flow. A successful reply calls fetchProductKey; an
 * unsuccessful reply or a network error reaches connectCallback as ErrorInfo type 123.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class SyncStatusObserver implements Observer {
	final NazheLockManager manager;

	SyncStatusObserver(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNext(Object o) {
		handleSyncResult((MelraVexNetInfo) o);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		// Network errors carry no error code, unlike the unsuccessful-reply case below.
		Logger.log("NazheLockManager", "syncMtDevStatus()接口调用失败!");
		if (manager.connectCallback != null) {
			ErrorInfo e = new ErrorInfo();
			e.setType(123);
			e.setMessage("syncMtDevStatus()接口调用失败!");
			manager.connectCallback.onError(e);
		}
	}

	public void handleSyncResult(MelraVexNetInfo netInfo) {
		if (netInfo.isSuccess()) {
			manager.fetchProductKey();
		} else {
			if (manager.connectCallback != null) {
				ErrorInfo e = new ErrorInfo();
				e.setType(123);
				e.setMessage(netInfo.getMessage());
				e.setErrorCode(netInfo.getErrorCode());
				manager.connectCallback.onError(e);
			}
		}
	}

}
