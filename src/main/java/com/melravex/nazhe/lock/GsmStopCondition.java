/*
 * Stop predicate for the GSM polling interval: it returns UnLockManager's stopGsmLoop flag, which
 * the success paths set, so takeUntil then ends the loop.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.functions.Func1;

/*========轮询实现类=========*/
class GsmStopCondition implements Func1<Long, Boolean> {
	final UnLockManager owner;

	GsmStopCondition(UnLockManager owner) {
		this.owner = owner;
	}

	@Override
	public Boolean call(Long tick) {
		Logger.debug(UnLockManager.class.getSimpleName(),
				"================GSM_LOOPER,停止loop的条件:mToStopLoop:" + owner.stopGsmLoop + (owner.stopGsmLoop ? "" : ""));
		return owner.stopGsmLoop;
	}
}
