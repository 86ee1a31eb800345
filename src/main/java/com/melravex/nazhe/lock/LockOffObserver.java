/*
 * Handles the server reply to a reported manual lock. The manager is released and transInfo
 * cleared whatever the outcome, and the listener hears onSuccess2(0) only when the reply succeeds.
 */
package com.melravex.nazhe.lock;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class LockOffObserver implements Observer {
	final NazheLockManager manager;

	LockOffObserver(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNext(Object o) {
		handleLockOffResult((MelraVexNetInfo) o);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		// A network error is only logged: the manager is not released and the listener is not
		// told.
		Logger.log("NazheLockManager", "上报手动上锁,接口调用失败!");
	}

	public void handleLockOffResult(MelraVexNetInfo netInfo) {
		Logger.log("NazheLockManager", "收到关锁蓝牙指令,并提交给服务器成功!准备切断蓝牙");
		manager.release();
		Logger.log("NazheLockManager", "置空transInfo");
		if (CustomApplication.getInstance().getLoginResponse() != null) {
			CustomApplication.getInstance().getLoginResponse().setTransInfo(null);
		}
		// 这里才返回成功,上传成功!
		if (netInfo.isSuccess() && manager.listener != null) {
			manager.listener.onSuccess2(0);
		}
	}

}
