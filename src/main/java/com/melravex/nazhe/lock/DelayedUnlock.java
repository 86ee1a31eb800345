/*
 * Map step of the 100 ms timer set in getPowerOnSuccess. It sends the unlock command with the
 * manager's password bytes (payload) and token (buffer); the timer tick and the null return are
 * unused.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class DelayedUnlock implements Func1 {
	final BleLockCallback lockCallback;

	DelayedUnlock(BleLockCallback lockCallback) {
		this.lockCallback = lockCallback;
	}

	@Override
	public Object call(Object o) {
		return sendUnlock((Long) o);
	}//end method call

	public Object sendUnlock(Long aLong) {
		Logger.log("NazheLockManager", "delay100毫秒,准备开锁");
		lockCallback.manager.bleController.unlockBJS(lockCallback.manager.payload, lockCallback.manager.buffer);

		return null;
	}//end method send unlock

}
