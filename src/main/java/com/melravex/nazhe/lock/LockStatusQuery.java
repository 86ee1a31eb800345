/*
 * Map step of the 100 ms timer set in getTokenOnSuccess. It asks the controller for the lock
 * status using the token in manager.buffer; the tick and the null return are unused.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class LockStatusQuery implements Func1 {
	final BleLockCallback lockCallback;

	LockStatusQuery(BleLockCallback lockCallback) {
		this.lockCallback = lockCallback;
	}

	@Override
	public Object call(Object o) {
		return queryLockStatus((Long) o);
	}//end method call

	public Object queryLockStatus(Long aLong) {
		Logger.log("NazheLockManager", "delay100毫秒,准备获取车锁状态");
		lockCallback.manager.bleController.getLockStatus(lockCallback.manager.buffer);
		return null;
	}//end method query lock status

}
