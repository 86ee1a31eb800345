/*
 * Links a connection attempt started by MacAesQueryObserver back to the manager: onStart requests
 * a token and onStop reports a connect timeout.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.callback.StateListener;
import com.melravex.nazhe.util.Logger;

class ConnectionListener implements StateListener {
	final MacAesQueryObserver queryObserver;

	ConnectionListener(MacAesQueryObserver queryObserver) {
		this.queryObserver = queryObserver;
	}

	@Override
	public void onStart() {
		Logger.log("NazheLockManager", "===========连接成功,准备获取token:");
		queryObserver.manager.requestToken();
	}

	@Override
	public void onStop() {
		queryObserver.manager.onConnectTimeout();
	}
}//end class ConnectionListener
