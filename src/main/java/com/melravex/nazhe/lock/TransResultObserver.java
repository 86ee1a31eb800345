/*
 * Handles one transaction status reply for TransIdLooperManager. A successful result stops the
 * loop and passes the manager's transaction id to the callback, while a failed result stops it
 * without a callback. Any other result, or a reply that is not a success, leaves the loop running
 * for the next tick.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.LooperResultBean;
import com.melravex.nazhe.enums.GsmResultType;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class TransResultObserver implements Observer {
	final TransIdLooperManager owner;
	/**
	 * Holds the one-based poll number passed by queryLoopResult, not the manager's transId; it
	 * appears only in log lines.
	 */
	private Long transId;

	public TransResultObserver(TransIdLooperManager owner,Long transId) {
		this.owner = owner;
		this.transId = transId;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+",onError,"+e.getMessage());
		if (transId == Integer.MAX_VALUE) {
		}
	}

	@Override
	public void onNext(Object o) {
		MelraVexNetInfo data = (MelraVexNetInfo) o;
		handleResponse(data);

	}

	public void handleResponse(MelraVexNetInfo data) {
		 Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+",onNext,"+data.toString());
		if (data.isSuccess()) {
			LooperResultBean bean = Json.fromJson(data.getResult(),
					LooperResultBean.class);
			if (bean.getDevTransResult() == GsmResultType.SUCCESSFULLY
					.getValue()) {
				Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+"");
				owner.stopLoop = true;
				if (owner.callback!=null) {
					owner.callback.onResult(owner.transId);
				}
			} else if (bean.getDevTransResult() == GsmResultType.FAILED
					.getValue()) {
				Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+"");
				owner.stopLoop = true;
			} else {
				// Any result other than success or failure is only logged, and polling continues.
				Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+",onNext,超时");
			}
		} else {
			Logger.debug(TransIdLooperManager.class.getSimpleName(), transId+",onNext,error:" + data.getErrorCode());
		}

	}
}
