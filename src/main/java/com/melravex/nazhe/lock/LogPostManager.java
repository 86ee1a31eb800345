/*
 * Builds one Bluetooth action record and posts it through insertAppAction. Sending depends on the
 * cached UPLOAD_APP_ACTION switch and on having some transaction or device identity. The reply
 * goes to LogPostObserver.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

//日志上传
public class LogPostManager {
	private BaseActivity activity;

	public LogPostManager(BaseActivity activity) {
		this.activity = activity;
	}
	/**
	 * 上传日志
	 */
	public void recordBleAction(BleActionType actionType, String actionDesc, int transId, int devType, String devMac, String devBlue) {
		if(activity == null){
			return;
		}
		// A missing setting defaults to "0", which turns uploading off.
		String uploadAction = LoginCacheStore.getInstance(activity).getString("UPLOAD_APP_ACTION", "0");
		Logger.log("LogPostManager","日志开关:"+uploadAction);
		if("0".equals(uploadAction)){
			return;
		}
		// The record is dropped only when nothing identifies it. With transId 0 and a null mac, it
		// is still sent if devBlue is non-empty.
		if((transId <= 0 && TextUtils.isEmpty(devMac) && TextUtils.isEmpty(devBlue))){
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("actionType", ""+actionType.getValue());
		params.put("actionDesc", ""+actionDesc);
		params.put("transId", ""+transId);
		params.put("devType", ""+devType);
		// String concatenation turns a null mac or blue id into the text "null".
		params.put("devMac", ""+devMac);
		params.put("devBlue", ""+devBlue);
		LoginResponseBean bean = CustomApplication.getInstance().getLoginResponse();
		if(bean!=null){
			// accId is added only when a login response is cached.
			params.put("accId", ""+bean.getUserId());
		}

		Observer observer = new LogPostObserver(this);
		activity.subscribeNet(activity.getNetworkHelper().insertAppAction(params), observer);
	}
}
