/*
 * Wraps a CallbackWithError so that only the first onSuccess or onError reaches the delegate, and
 * later calls are dropped. An error releases the manager first. setInvoked can reopen or close the
 * guard by hand.
 */
package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.nazhe.util.Logger;

class OnceCallbackGuard implements CallbackWithError {
	private boolean invoked;

	private CallbackWithError delegate;
	final NazheLockManager manager;

	public OnceCallbackGuard(NazheLockManager manager, CallbackWithError callback) {
		this.manager = manager;
		invoked = false;
		delegate = callback;
	}

	public void setInvoked(boolean invoked) {
		this.invoked = invoked;
	}

	@Override
	public void onSuccess(Object... args) {
		if (delegate != null && !invoked) {
			delegate.onSuccess(args);
			// Set only after the delegate returns, so a delegate that throws leaves the guard
			// open.
			invoked = true;
		}// end if
	}

	@Override
	public void onError(ErrorInfo e) {
		if (delegate != null && !invoked) {
			Logger.log("NazheLockManager", "蓝牙开锁,失败了,则断开蓝牙");
			manager.release();
			delegate.onError(e);
			invoked = true;
		}//end if
	}//end method on error
}
