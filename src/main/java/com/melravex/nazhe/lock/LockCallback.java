package com.melravex.nazhe.lock;

import com.melravex.blelibrary.entity.ErrorInfo;

/**
 * 锁管理类回调接口
 * 成功回调{@link #onSuccess3(Object...)},失败回调{@link #onFailed(ErrorInfo)}
 *
 */
public interface LockCallback {
	/**
	 * Failures carry an ErrorInfo. This package uses type 4 for GSM request failures.
	 */
	void onFailed(ErrorInfo errorInfo);

	/**
	 *
	 * @param params 上锁成功的结果参数
	 */
	void onSuccess3(Object... params);
}
