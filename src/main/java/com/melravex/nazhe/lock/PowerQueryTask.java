/*
 * Posted to the manager's main handler by TransIdObserver. It requests the lock's power with the
 * stored token, and skips the call if the controller is null when it runs.
 */
package com.melravex.nazhe.lock;

class PowerQueryTask implements Runnable {
	final TransIdObserver transIdObserver;

	PowerQueryTask(TransIdObserver transIdObserver) {
		this.transIdObserver = transIdObserver;
	}

	@Override
	public void run() {
		if (transIdObserver.manager.bleController != null) {
			transIdObserver.manager.bleController.getPower(transIdObserver.manager.buffer);
		}
	}

}
