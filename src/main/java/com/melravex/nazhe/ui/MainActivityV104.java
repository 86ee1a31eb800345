/*
 * Test screen for a BLE lock SDK. onCreate gets the shared AiWeiBLEController with this activity
 * as its ActionCallback, gives it the main-thread handler, binds each button to a listener class
 * that receives this activity, and starts a scan right away. Scan callbacks fill deviceMacs, and a
 * QR result from onActivityResult picks blueId and starts an operation on the MAC seen for it.
 * Each SDK callback hides progressBar and writes its outcome to a text view. Unlock and lock
 * successes report a transaction to the backend, and a fetched key and MAC are submitted through
 * registerFinishReceiver.
 */
package com.melravex.nazhe.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melravex.blelibrary.controller.AiWeiBLEController;
import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.entity.DevicesVersionInfo;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.entity.TransactionRecord;
import com.melravex.blelibrary.interfaces.ActionCallback;
import com.melravex.blelibrary.utils.StringUtil;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.widget.CustomTagView.TagItem;
import com.melravex.communal.library.widget.popup.TagSelectPopup;
import com.melravex.nazhe.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityMain104Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 蓝牙锁SDK的测试Activity
 */
public class MainActivityV104 extends BaseActivity<ActivityMain104Binding> implements ActionCallback {

	/**
	 * Shared status line that most callbacks write to; it stays null until initTitleBar runs.
	 */
	TextView statusText;

	/**
	 * Created in onCreate and released in onDestroy; the listener classes reach it through the
	 * activity they are given.
	 */
	AiWeiBLEController bleController;
	/**
	 * Sent as "transId" in both the unlock and the lock report; this class only reads it, so it is
	 * 0 unless something else in the package assigns it.
	 */
	int transId;
	/**
	 * Seven gear labels; showGearPopup makes one TagItem per entry, with the entry's position as
	 * its index.
	 */
	private static String[] tagNames = { "0档", "1档", "2档", "3档", "4档", "5档", "6档" };

	/**
	 * Holds the popup from the latest showGearPopup call; each call replaces it.
	 */
	TagSelectPopup tagPopup;

	/**
	 * Last count reported by the lock, from either the size query or the delete reply.
	 */
	int recordCount = 0;
	// 测试蓝牙ID
	String blueId = "7554F39DC10030A8";
	/**
	 * Reset by every QR result that onActivityResult accepts.
	 */
	String deviceType = "obike";

	/**
	 * Bound to the main looper and passed to the controller in onCreate, so ParseMessageHandler
	 * handles the controller's messages on the UI thread; the delayed tasks after connect and
	 * after device info are posted here too.
	 */
	Handler handler = new ParseMessageHandler(this, Looper.getMainLooper());

	/**
	 * True from connected() until disconnected().
	 */
	boolean connected;
	/**
	 * Start of a record-list request; getTransactionRecordListOnSuccess subtracts it from the
	 * current time to show the elapsed milliseconds.
	 */
	long startTime;
	/**
	 * Base for the total unlock time shown in unlockOnSuccess.
	 */
	long unlockStartTime;

	ProgressBar progressBar;

	/**
	 * Maps an advertised device name, which always starts with "NZ ", to its MAC. A later scan of
	 * the same name overwrites the earlier entry.
	 */
	HashMap<String, String> deviceMacs = new HashMap<String, String>();
	/**
	 * encryptKey and mac are set together in getKeyArrayOnSuccess and read by
	 * registerFinishReceiver.
	 */
	String encryptKey;
	String mac;

	/**
	 * The lookups in initTitleBar need the layout from setContentView. The handler is given to the
	 * controller before startScan, so messages produced by the first scan already reach it.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		setTitleBarEnabled(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_104);
		initTitleBar();
		// API client used by every backend call in this activity: the transaction reports and the
		// key submission.
		networkHelper = RetrofitClient.createApi(this);
		bleController = AiWeiBLEController.getInstance(getApplication(), this);
		bleController.setmCustomHandler(handler);
		bleController.setLogSwith(true);
		findViewById(R.id.btn_scan).setOnClickListener(new StartScanClickListener(this));
		findViewById(R.id.btn_stop_scan).setOnClickListener(new StopScanClickListener(this));
		findViewById(R.id.btn_dis).setOnClickListener(new CutOffDeviceClickListener(this));
		findViewById(R.id.btn_dis_scan).setOnClickListener(new CutOffAndScanClickListener(this));
		findViewById(R.id.btn_start_blue_scan).setOnClickListener(new StartBlueToothScanClickListener(this));
		findViewById(R.id.btn_get_info).setOnClickListener(new GetDeviceInfoClickListener(this));
		findViewById(R.id.btn_get_key).setOnClickListener(new GetKeyArrayClickListener(this));
		findViewById(R.id.btn_submit_key).setOnClickListener(new SubmitSecretKeyClickListener(this));
		findViewById(R.id.btn_register_finish_receiver).setOnClickListener(new MainClickListener(this));
		findViewById(R.id.btn_unlock).setOnClickListener(new UnlockClickListener(this));
		findViewById(R.id.btn_unlock_gsm).setOnClickListener(new GsmUnlockClickListener(this));
		findViewById(R.id.btn_lock_gsm).setOnClickListener(new GsmLockClickListener(this));
		findViewById(R.id.btn_query_unlock_result).setOnClickListener(new QueryUnlockResultClickListener(this));
		findViewById(R.id.btn_unlock_command).setOnClickListener(new UnlockCommandClickListener(this));
		findViewById(R.id.btn_lock_command).setOnClickListener(new LockCommandClickListener(this));
		findViewById(R.id.btn_close_key).setOnClickListener(new CloseKeyArrayClickListener(this));
		findViewById(R.id.btn_set_time).setOnClickListener(new SetTimeClickListener(this));
		findViewById(R.id.btn_get_transaction_size).setOnClickListener(new GetTransactionRecordSizeClickListener(this));
		findViewById(R.id.btn_get_transaction_list).setOnClickListener(new GetTransactionListClickListener(this));
		findViewById(R.id.btn_delete_transaction).setOnClickListener(new DeleteTransactionRecordClickListener(this));
		findViewById(R.id.btn_set_g_sensor).setOnClickListener(new SetGSensorClickListener(this));
		findViewById(R.id.btn_set_light_buzzer).setOnClickListener(new SetLightBuzzerClickListener(this));
		findViewById(R.id.btn_factory_test).setOnClickListener(new FactoryTestClickListener(this));
		findViewById(R.id.btn_set_sleep_mode).setOnClickListener(new SetSleepModeClickListener(this));
		findViewById(R.id.btn_check_version_zero).setOnClickListener(new CheckVersionZeroClickListener(this));
		findViewById(R.id.btn_check_version_one).setOnClickListener(new CheckVersionOneClickListener(this));
		findViewById(R.id.btn_delayed_set_time).setOnClickListener(new DelayedSetTimeClickListener(this));
		// Scanning starts as soon as the screen is created, so deviceMacs begins filling before
		// any button is pressed.
		bleController.startScan();
		// With the flag on, the scan and stop-scan buttons are hidden, but the scan from the line
		// above has already started.
		if (AppConfig.ANALYTICS_ENABLED) {
			findViewById(R.id.btn_scan).setVisibility(View.GONE);
			findViewById(R.id.btn_stop_scan).setVisibility(View.GONE);
		}

	}

	/**
	 * Reads the scanner's reply regardless of requestCode. result_type 1 carries the decoded text
	 * and type 2 is accepted with no action. Any exception is printed and ignored.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == RESULT_OK) {
				if (data == null) return;
				Bundle bundle = data.getExtras();
				if (null == bundle) return;
				int resultType = bundle.getInt("result_type");
				if (resultType == 1) {
					// 处理扫描结果
					String result = bundle.getString("result_string");
					if (!TextUtils.isEmpty(result)) {
						String[] split = result.split("-");
						// Text with no "-" gives a single part and is rejected with a toast.
						if (split.length < 2) {
							ToastUtil.show(this, "无效的二维码:" + result);
							return;
						}
						// "A-B" gives blueId "B"; "A-B-C" gives "BC". Parts after the third are
						// dropped.
						if (split.length > 2) {
							blueId = split[1] + split[2];
						} else {
							blueId = split[1];
						}
						deviceType = "obike";
						Toast.makeText(this, result, Toast.LENGTH_LONG).show();
						statusText.setText(result);
						// This local variable hides the mac field, so the field is not changed
						// here. The key adds the same "NZ " prefix that onFindDevices filters on.
						String mac = deviceMacs.get("NZ " + blueId);
						// The device must already have been found by a scan in this session, or
						// nothing is started.
						if (TextUtils.isEmpty(mac)) {
							ToastUtil.show(this, "请先扫描到该设备!>>>>>" + result);
						} else {
							bleController.startOperation(mac);
						}
					}
				} else if (resultType == 2) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override public void onLog(final String log) {
	}

	/**
	 * A null device only shows the scanning text. Otherwise only devices whose name starts with
	 * "NZ " are recorded.
	 */
	@Override public void onFindDevices(BluetoothDevice device, int rssi) {// 扫描结果的回调
		if (device != null) {
			// 通过蓝牙设备的名字来过滤设备
			if (device == null || TextUtils.isEmpty(device.getName()) || !device.getName().startsWith("NZ ")) {
				return;
			}
			LogUtil.log("MainActivty", "==================onFindDevices:name:" + device.getName() + ",mac:" + device.getAddress());
			deviceMacs.put(device.getName(), device.getAddress());
			deviceText.setText("扫描到设备：" + device.getName() + ",蓝牙信号强度:" + rssi + "");
		} else {
			deviceText.setText("扫描中");
		}
	}

	private TextView deviceText;

	@Override public void scanSuccess() {// 扫描成功的回调
		progressBar.setVisibility(View.INVISIBLE);
		scanText.setText("蓝牙扫描到新设备!");
	}

	private TextView scanText;
	private TextView infoText;

	/**
	 * Marks the link as up and posts NoOpTaskOne on the handler 500 ms later.
	 */
	@Override public void connected() {// 连接成功的回调
		LogUtil.log("Mainactivity", "蓝牙成功建立连接!");
		connected = true;
		progressBar.setVisibility(View.INVISIBLE);
		scanText.setText("蓝牙成功建立连接!");
		handler.postDelayed(new NoOpTaskOne(this), 500);
	}

	@Override public void disconnected() {// 断开连接的回调
		connected = false;
		progressBar.setVisibility(View.INVISIBLE);
		scanText.setText("蓝牙断开!");
	}

	/**
	 * When set, the next successful device-info reply hides progressBar and clears the flag;
	 * otherwise that reply leaves progressBar as it is.
	 */
	boolean infoPending;

	/**
	 * Shows the device info as text and then posts NoOpTaskTwo 500 ms later.
	 */
	@Override public void getDeviceInfoOnSuccess(DeviceInfo deviceInfo) {// 获取设备信息的回调
		if (infoPending) {
			progressBar.setVisibility(View.INVISIBLE);
			infoPending = false;
		}
		deviceInfo.getKeySource();
		deviceInfo.getLockStatus();
		deviceInfo.getPowerPercentage();
		long sleep = 500;
		Thread.currentThread().getId();
		infoText.setText("获取设备信息:" + deviceInfo.toString());
		handler.postDelayed(new NoOpTaskTwo(this), sleep);
	}

	@Override public void getDeviceInfoOnFailed(ErrorInfo errorInfo) {// 获取设备信息的回调
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取设备信息失败!" + errorInfo);
	}

	long unlockTime;

	/**
	 * The total time is now minus unlockStartTime, for example 3500 − 1000 gives "2500毫秒". The
	 * success is then reported to the backend with transType "1" and fixed coordinates.
	 */
	@Override public void unlockOnSuccess(Object transcation)// 解锁成功的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		long time = System.currentTimeMillis();
		if (unlockTime > 0) {
			long t1 = (unlockTime - unlockStartTime);
			String msg = t1 + "毫秒";
			long t2 = (time - unlockTime);
			String msg2 = t2 + "毫秒";
		}
		long t3 = (time - unlockStartTime);
		String msg3 = t3 + "毫秒";
		statusText.setText("解锁成功!,总耗时:" + msg3);
		IgnoreResultObserverOne observer = new IgnoreResultObserverOne(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("transId", transId + "");
		map.put("transType", "1");
		map.put("transLng", "110.23");
		map.put("transLat", "23.66");
		map.put("transTime", "2017-05-04 13:56");
		// The subscription is kept in subscriptions, and IgnoreResultObserverOne receives the
		// response.
		subscriptions.add(NetworkObserverManager.getInstance(this)
				.subscribe(networkHelper.updateDeviceTransInfo(map), networkHelper, observer, new HashMap<String, String>()));
	}

	@Override public void unlockOnFailed(ErrorInfo errorInfo)// 解锁失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("解锁失败!" + errorInfo);
	}

	@Override public void setTimeOnSuccess()// 设置时间成功的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置时间成功!");
	}

	@Override public void setTimeOnFailed(ErrorInfo errorInfo)// 设置时间失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置时间失败!" + errorInfo);
	}

	@Override public void getTransactionRecordListSizeOnSuccess(int size)// 获取交易记录总数的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取交易记录总数成功,数量:" + size);
		// Stored so that later steps can use the count the lock reported.
		recordCount = size;
	}

	@Override public void getTransactionRecordListSizeOnFailed(ErrorInfo errorInfo)// 获取交易记录总数的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取交易记录总数失败!" + errorInfo);
	}

	@Override public void getTransactionRecordListOnSuccess(ArrayList<TransactionRecord> list)// 获取交易记录集合的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取交易记录集合,耗时" + (System.currentTimeMillis() - startTime) + "毫秒,数据:\n" + list.toString());
	}

	@Override public void getTransactionRecordListOnFailed(ErrorInfo errorInfo)// 获取交易记录集合失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取交易记录集合失败!" + errorInfo);
	}

	/**
	 * The reply carries the count left after the delete, which replaces recordCount.
	 */
	@Override public void deleteTransactionRecordOnSuccess(int transactionRecordListSize)// 删除交易记录的回调
	{
		recordCount = transactionRecordListSize;
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("删除交易记录成功,剩余数量:" + transactionRecordListSize);
	}

	@Override public void deleteTransactionRecordOnFailed(ErrorInfo errorInfo)// 删除交易记录失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("删除交易记录失败!" + errorInfo);
	}

	@Override public void setG_SensorOnSuccess()// 设置 G_Sensor成功后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置G_Sensor成功!");
	}

	@Override public void setG_SensorOnFailed(ErrorInfo errorInfo)// 设置G_Sensor失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置G_Sensor失败!" + errorInfo);
	}

	@Override public void setLightBuzzerOnSuccess()// 设置灯,喇叭成功后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置灯,喇叭成功!");
	}

	@Override public void setLightBuzzerOnFailed(ErrorInfo errorInfo)// 设置灯,喇叭失败后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置灯,喇叭失败!" + errorInfo);
	}

	@Override public void factoryTestOnSuccess()// 设置工厂测试后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置工厂测试成功!");
	}

	@Override public void factoryTestOnFailed(ErrorInfo errorInfo)// 设置工厂测试失败后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置工厂测试是失败!" + errorInfo);
	}

	@Override public void setSleepModeOnSuccess()// 设休眠模式成功后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置休眠模式成功!");
	}

	@Override public void setSleepModeOnFailed(ErrorInfo errorInfo)// 设休眠模式失败后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("设置休眠模式失败!" + errorInfo);
	}

	/**
	 * Disconnects from the device after any version reply. It then shows the DFU prompt only when
	 * getResult() is 0.
	 */
	@Override public void checkVersionOnSuccess(DevicesVersionInfo versionuUpdate)// 检查版本成功后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("检查更新:" + versionuUpdate.toString());
		bleController.cutOffDevice();
		if (versionuUpdate != null && versionuUpdate.getResult() == 0) {
			ToastUtil.show(this, "准备进入DFU模式!");
		}
	}

	@Override public void checkVersionOnFailed(ErrorInfo errorInfo)// 检查版本失败后的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("检查更新失败!" + errorInfo);
	}

	/**
	 * Stores the key and MAC, then starts registerFinishReceiver to submit them. progressBar is
	 * shown again because that submission is now in progress.
	 */
	@Override public void getKeyArrayOnSuccess(String key, String mac) {// 获取秘钥的回调
		encryptKey = key;
		this.mac = mac;
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取80字节秘钥,mac成功:" + key + "  mac地址:" + mac);
		progressBar.setVisibility(View.VISIBLE);
		registerFinishReceiver();
	}

	@Override public void getKeyArrayOnFailed(ErrorInfo errorInfo) {
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("获取80字节秘钥失败:" + errorInfo.toString());
	}

	@Override public void closeTheCmdOfGetKeyArrayOnSuccess() {
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("关闭获取秘钥的接口成功!");
	}

	@Override public void closeTheCmdOfGetKeyArrayOnFailed(ErrorInfo errorInfo) {
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("关闭获取秘钥的接口失败:" + errorInfo.toString());
	}

	@Override public void lockOnSuccess(Object transcation)// 上锁成功的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("上锁成功:" + transcation.toString());
		// Same report as the unlock path but with transType "2", handled by
		// IgnoreResultObserverTwo.
		IgnoreResultObserverTwo observer = new IgnoreResultObserverTwo(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("transId", transId + "");
		map.put("transType", "2");
		map.put("transLng", "110.23");
		map.put("transLat", "23.66");
		map.put("transTime", "2017-05-04 13:56");
		subscriptions.add(NetworkObserverManager.getInstance(this)
				.subscribe(networkHelper.updateDeviceTransInfo(map), networkHelper, observer, new HashMap<String, String>()));
	}

	@Override public void lockOnFailed(ErrorInfo errorInfo)// 上锁失败的回调
	{
		progressBar.setVisibility(View.INVISIBLE);
		statusText.setText("上锁失败:" + errorInfo.toString());
	}

	/**
	 * Logs whether the controller is still unlocking or fetching records, then toasts the error
	 * message.
	 */
	@Override public void onErrorOperation(ErrorInfo errorInfo)// 解锁或者获取交易记录集合失败的回调
	{
		LogUtil.log("MainActivity", "当前是否正在解锁?" + bleController.isUnlocking() + ",当前是否正在获取交易集合?" + bleController
				.isGettingRecordMessage());
		Toast.makeText(this, errorInfo.getMessage(), Toast.LENGTH_LONG).show();
	}

	TextView hintText;

	/**
	 * Binds every text view and the progress bar. It must run after setContentView, and before any
	 * callback, because the callbacks use these fields.
	 */
	private void initTitleBar() {
		infoText = (TextView) findViewById(R.id.tv_device_info);
		statusText = (TextView) findViewById(R.id.tv_status_text);
		scanText = (TextView) findViewById(R.id.tv_scan_info);
		deviceText = (TextView) findViewById(R.id.tv_device_text);
		hintText = (TextView) findViewById(R.id.tv_hint_text);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setVisibility(View.INVISIBLE);
	}

	int tagSelectedIndex;


	/**
	 * Releases the controller after the base teardown. An exception is printed so that it cannot
	 * stop the destroy.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		try {
			if (null != bleController) bleController.destry();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override protected void onPause() {
		super.onPause();
	}

	// 将秘钥和MAC地址提交到后台
	final void registerFinishReceiver() {
		// Sends the current blueId with the stored MAC and key, so the pair is filed under
		// whichever ID the last QR scan or the default set. The key is converted with
		// StringUtil.asciiToString before sending.
		progressBar.setVisibility(View.VISIBLE);
		SecretKeySubmitObserver observer = new SecretKeySubmitObserver(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("blueId", blueId);
		map.put("mac", mac);
		map.put("encryptKey", StringUtil.asciiToString(encryptKey));
		subscriptions.add(NetworkObserverManager.getInstance(this)
				.subscribe(networkHelper.createAwDevice(map), networkHelper, observer, new HashMap<String, String>()));
	}

	// 弹出档位选择框
	final void showGearPopup() {
		// The list handed to TagSelectListener is the same list the popup shows, so a selected
		// index matches its position in tagNames.
		ArrayList<TagItem> list = new ArrayList<TagItem>();
		for (int i = 0; i < tagNames.length; i++) {
			TagItem item = new TagItem();
			item.setName(tagNames[i]);
			item.setIndex(i);
			list.add(item);
		}
		TagSelectListener listener = new TagSelectListener(this, list);
		tagPopup = new TagSelectPopup(this, list, listener);
		// Drops down under the gear button (btnItem12, whose text TagSelectListener sets) with no offset.
		tagPopup.showAsDropDown(binding.btnItem12, 0, 0);
	}
}
