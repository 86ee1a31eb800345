/*
 * Stop predicate for TransIdLooperManager's loop, returning its stopLoop flag; takeUntil still
 * delivers the tick on which it first returns true, then completes.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

class TransIdStopCondition implements Func1<Long, Boolean> {

	final TransIdLooperManager owner;

	TransIdStopCondition(TransIdLooperManager owner) {
		this.owner = owner;
	}

	@Override
	public Boolean call(Long tick) {
		Logger.debug(TransIdLooperManager.class.getSimpleName(), "================LOOPER,停止loop的条件:mToStopLoop:" +
				owner.stopLoop + (owner.stopLoop ? "" : ""));
		return owner.stopLoop;
	}
}
