/*
 * Base for background loops. Constructing any subclass starts a LoopThread at once, and wake()
 * sets pending and notifies that thread so execute() runs once more. stop() ends the loop and
 * drops the thread reference.
 */
package com.melravex.blelibrary.ble;

/**
 * 功能描述：一个死循环线程，在pending为true时执行execute方法。
 * <p/>
 * 使用方法：
 * <ul>
 * <li>1、继承该TaskLoop类，实现execute();，扫描操作，连接设备操作
 * <li>2、调用wake,设定pending的标志位，唤醒后开始执行
 * <li>3、停止循环程序，调用stop
 * </ul>
 */
public abstract class TaskLoop {

	public TaskLoop() {
		startThread();
	}
	
	/** 控制死循环的开关 */
	boolean alive = true;

	/** 是否执任务 */
	boolean pending;

	/** 一直跑的线程，不停进行任务的监控 */
	Thread thread;

	public abstract void execute();

	/**
	 * 功能描述：任务初始化，开启线程
	 */
	private void startThread() {
		thread = new LoopThread(this);
		thread.start();
	}

	public void wake() {
		pending = true;
		try {
			synchronized (thread) {
				// Notifies under the thread's own monitor, the one LoopThread waits on; after stop
				// the thread is null and the resulting exception is ignored.
				thread.notify();
			}
		} catch (Exception e) {
			// ignore.
		}
	}

	public void stop() {
		alive = false;
		pending = false;
		try {
			if (thread != null && thread.isAlive()) {
				// Interrupting breaks a LoopThread wait, after which the loop sees alive false and
				// exits.
				thread.interrupt();
			}
		} catch (Exception e) {
			// ignore
		} finally {
			thread = null;
		}
	}

}
