package com.melravex.nazhe.lock;

/**
 * Single success hook with untyped arguments and no error path, so failures have to be delivered
 * some other way.
 */
public interface SuccessCallback {
	/**
	 * 成功执行
	 * 
	 * @param args
	 */
	public void onSuccess2(Object... args);
}
