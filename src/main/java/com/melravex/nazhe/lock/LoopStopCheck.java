/*
 * Stop condition for a repeating timer: each tick logs and returns manager.destroyed, so it yields
 * true only once the manager is destroyed.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class LoopStopCheck implements Func1 {
	final NazheLockManager manager;

	LoopStopCheck(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public Object call(Object aLong) {
		return shouldStopLoop((Long) aLong);
	}//end method call

	public Boolean shouldStopLoop(Long aLong) {
		Logger.log("NazheLockManager", "================LOOPER,停止loop的条件:mToStopLoop:" + manager.destroyed + (manager.destroyed ? "停止loop" : "将继续loop"));
		return manager.destroyed;
	}

}
