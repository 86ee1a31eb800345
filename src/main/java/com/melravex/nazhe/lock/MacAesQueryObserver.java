/*
 * Handles the server reply carrying a lock's MAC, encryption key and password, and copies them
 * into the manager. If a link already exists it asks for a token at once; otherwise it starts a
 * connection whose listener asks for it. Every failure reaches connectCallback as ErrorInfo: type
 * 0 for a network error, and type 121 for an unsuccessful reply, a reply with no MAC, or an
 * exception while parsing.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class MacAesQueryObserver implements Observer {
	final NazheLockManager manager;

	MacAesQueryObserver(NazheLockManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNext(Object o) {
		handleMacAesResult((MelraVexNetInfo) o);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		// Network failures carry type 0 and no error code.
		Logger.log("NazheLockManager", "getMacAndAES()接口调用失败!");
		if (manager.connectCallback != null) {
			ErrorInfo e = new ErrorInfo();
			e.setType(0);
			e.setMessage("getMacAndAES()接口调用失败!");
			manager.connectCallback.onError(e);
		}
	}

	public void handleMacAesResult(MelraVexNetInfo netInfo) {
		if (netInfo.isSuccess()) {
			try {
				Logger.log("NazheLockManager", "getMacAndAES()接口调用成功");
				BlueIdBean bean = Json.fromJson(netInfo.getResult(), BlueIdBean.class);
				// A missing bean or an empty MAC counts as failure even when the reply reports
				// success.
				if (bean != null && !TextUtils.isEmpty(bean.getDevMac())) {
					bean.setDevCarNo(manager.lockId);// 将lockId设置到blueidbean中
					// 不记录密钥和密码
					Logger.log("NazheLockManager", "queryDeviceBlueId:" + bean.getDevId());

					manager.status = bean.getDevId();
					manager.aesKey = ByteUtil.hexStr2Bytes(bean.getEncryptKey());
					manager.payload = ByteUtil.hexStr2Bytes(bean.getDevPassword());
					String macAddress = bean.getDevMac();
					manager.devMac = macAddress;
					Logger.log("NazheLockManager", "macAddress:" + macAddress);
					// If formatting throws, macAddress stays empty and the catch below reports
					// type 121.
					manager.macAddress = "";
					manager.macAddress = AppUtil.formatMacAddress(macAddress);
					Logger.log("NazheLockManager", "mMacAddress:" + manager.macAddress);

					// 发送请求token指令
					if (manager.connected) {
						// When connected but with no controller, nothing is sent and
						// connectCallback is not called.
						if (manager.bleController != null) {
							manager.requestToken();
						}
					} else {
						// AppUtil.fetchToken gets the controller, the formatted MAC and a listener
						// that requests the token on start or reports a timeout on stop.
						ConnectionListener request = new ConnectionListener(this);
						AppUtil.fetchToken(manager.bleController, manager.macAddress, request);
					}

				} else {
					if (manager.connectCallback != null) {
						ErrorInfo e = new ErrorInfo();
						e.setType(121);
						e.setMessage("getMacAndAES()接口调用失败!");
						e.setErrorCode(netInfo.getErrorCode());
						manager.connectCallback.onError(e);
					}
				}

			} catch (Exception e1) {
				if (manager.connectCallback != null) {
					ErrorInfo e = new ErrorInfo();
					e.setType(121);
					e.setMessage("getMacAndAES()接口调用失败!");
					manager.connectCallback.onError(e);
				}
				e1.printStackTrace();
			}
		} else {
			if (manager.connectCallback != null) {
				ErrorInfo e = new ErrorInfo();
				e.setType(121);
				e.setMessage(netInfo.getMessage());
				e.setErrorCode(netInfo.getErrorCode());
				manager.connectCallback.onError(e);
			}
		}
	}

}
