/*
 * Timer map step that stops scanning, then sends the token request with manager.aesKey as read at
 * call time. The key is filled by MacAesQueryObserver or TransIdObserver; the tick and the null
 * return are unused.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class TokenRequestFunc implements Func1 {
	final NazheLockManager manager;

	TokenRequestFunc(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public Object call(Object aLong) {
		return requestToken((Long) aLong);
	}//end method call

	public Object requestToken(Long aLong) {
		Logger.log("NazheLockManager", "线程id:" + Thread.currentThread().getId() + ",delay100毫秒,准备获取token");
		manager.bleController.stopScan();
		manager.bleController.getToken(manager.aesKey);
		return null;
	}//end method request token

}
