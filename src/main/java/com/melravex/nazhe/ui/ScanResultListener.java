/*
 * Receives the decode results from the scanner inside ActCustomQRCodeScan. Text starting with
 * "http" is parsed in place into a bike number. Any other non-empty text goes back to the caller
 * as result_type 1, and the no-argument callback returns result_type 2 with an empty string.
 */
package com.melravex.nazhe.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.Logger;

/**
 * 扫码结果回调
 */
class ScanResultListener implements com.uuzuche.lib_zxing.activity.f {
	final ActCustomQRCodeScan activity;

	ScanResultListener(ActCustomQRCodeScan activity) {
		this.activity = activity;
	}

	@Override public void a(Bitmap bitmap, String result) {
		if (!TextUtils.isEmpty(result)) {
			//扫码结果回调
			Logger.d("ActCustomQRCodeScan", "扫码结果:" + result);
			if (result.startsWith("http")) {
				// Takes the part after the first "=" and drops its last two characters, so
				// "…=ABC12" gives "ABC". Text with no "=", or fewer than two characters after it,
				// throws, which shows a toast and closes the screen.
				try {
					// 车辆编号在"="之后,去掉末尾两个字符
					String value = result.split("=")[1];
					String bikeNo = value.substring(0, value.length() - 2);
					activity.bikeNo = bikeNo;
					Logger.d("ActCustomQRCodeScan", "解析到的车辆编号:" + activity.bikeNo);
					activity.handleScannedCode(activity.bikeNo);
				} catch (Exception e) {
					ToastUtil.show(activity, activity.getString(R.string.err_invalid_qr_code));
					activity.finish();
					e.printStackTrace();
				}
			} else {
				// Sets the same extras that MainActivityV104.onActivityResult reads: result_type 1
				// and result_string.
				Intent resultIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("result_type", 1);
				bundle.putInt("INTENT_KEY_VERSION", 1);
				bundle.putString("result_string", result);
				resultIntent.putExtras(bundle);
				activity.setResult(Activity.RESULT_OK, resultIntent);
				activity.finish();
			}
		}

	}

	/**
	 * Type 2 with empty text; MainActivityV104 takes no action for that type.
	 */
	@Override public void a() {
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("result_type", 2);
		bundle.putString("result_string", "");
		resultIntent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
