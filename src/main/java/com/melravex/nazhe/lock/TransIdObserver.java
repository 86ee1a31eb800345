/*
 * Handles the server reply that creates an order. It stores the transId, device id, key, password
 * and MAC in the manager. Only if a link and a controller already exist does it post
 * PowerQueryTask, whose reading in getPowerOnSuccess leads to the unlock. It never starts a
 * connection itself; without one it reports 201. A network error, an unsuccessful reply, a reply
 * with no MAC, or a parse exception each report 122 through notifyError.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.AES_MacResponseBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class TransIdObserver implements Observer {
	final NazheLockManager manager;

	TransIdObserver(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNext(Object o) {
		handleTransIdResult((MelraVexNetInfo) o);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		Logger.log("NazheLockManager", "生成transId失败!");
		manager.notifyError(122, "生成订单失败", "");
	}

	public void handleTransIdResult(MelraVexNetInfo netInfo) {
		if (netInfo.isSuccess()) {
			try {
				Logger.log("NazheLockManager", "生成transId接口调用成功");

				AES_MacResponseBean bean = Json.fromJson(netInfo.getResult(), AES_MacResponseBean.class);
				// 不记录密钥和密码
				Logger.log("NazheLockManager", "生成transId:" + (bean != null ? bean.getTransId() : null));
				// A reply with no MAC assigns nothing, so the previous transId and key fields stay
				// as they were.
				if (bean != null && !TextUtils.isEmpty(bean.getDevMac())) {
					manager.transId = bean.getTransId();
					manager.status = bean.getDevId();
					manager.aesKey = ByteUtil.hexStr2Bytes(bean.getEncryptKey());
					manager.payload = ByteUtil.hexStr2Bytes(bean.getDevPassword());
					String macAddress = bean.getDevMac();
					manager.devMac = macAddress;
					Logger.log("NazheLockManager", "macAddress:" + macAddress);
					manager.macAddress = "";
					manager.macAddress = AppUtil.formatMacAddress(macAddress);
					Logger.log("NazheLockManager", "mMacAddress:" + manager.macAddress);

					if (manager.connected && manager.bleController != null) {
						// The power query is queued on the main thread rather than run inline.
						manager.mainHandler.post(new PowerQueryTask(this));
					} else {
						manager.notifyError(201,
								"连接蓝牙失败", "201");
					}
				} else {
					manager.notifyError(122,
							netInfo.getMessage(), netInfo.getErrorCode());
				}

			} catch (Exception e1) {
				manager.notifyError(122,
						"生成订单失败", netInfo.getErrorCode());
				e1.printStackTrace();
			}
		} else {
			manager.notifyError(122,
					netInfo.getMessage(), netInfo.getErrorCode());
		}
	}

}
