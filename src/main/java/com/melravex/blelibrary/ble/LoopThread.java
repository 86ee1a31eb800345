/*
 * Runs a TaskLoop's work on its own thread: while alive it calls execute() once per wake, and
 * otherwise waits on the thread object's monitor until wake() notifies it.
 */
package com.melravex.blelibrary.ble;

class LoopThread extends Thread {

	final TaskLoop taskLoop;

	LoopThread(TaskLoop taskLoop) {
		this.taskLoop = taskLoop;
	}

	@Override
	public void run() {
		while (taskLoop.alive) {
			if (taskLoop.pending) {
				taskLoop.pending = false;
				taskLoop.execute();
			}

			try {
				synchronized (taskLoop.thread) {
					if (!taskLoop.pending) {
						taskLoop.thread.wait();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
