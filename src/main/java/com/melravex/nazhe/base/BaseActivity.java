/*
 * Base screen for the app's activities, built around a data-binding type T. onCreate prepares the
 * shared pieces: a keyboard visibility listener, the API service, a receiver for the
 * ACTION_FINISH_ALL broadcast, helper objects and the launch flag. setContentView wraps the
 * subclass layout in a vertical root. That root holds an optional status-bar spacer, an optional
 * title bar and a mask layer around the content, and the content is then bound. Network calls go
 * through subscribeNet, which records each subscription so onDestroy can cancel them; onDestroy
 * also unregisters the receiver.
 */
package com.melravex.nazhe.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.BooleanCallback;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.lock.LockReconnector;
import com.melravex.nazhe.lock.LogPostManager;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity {
	public T binding;
	public String activityTag;
	/**
	 * Written by KeyboardLayoutListener on every global layout; true while the visible window
	 * frame is under 80% of the decor view height.
	 */
	boolean keyboardShown;
	/**
	 * Both default to true and are read only inside setContentView, so changing them after that
	 * call has no effect on the layout.
	 */
	private boolean statusBarEnabled = true, titleBarEnabled = true;
	private View statusBarView;
	private View titleBarView;
	private ImageView leftButton, rightButton;
	private TextView titleView, rightTitleView;

	private FinishReceiver finishReceiver;
	/**
	 * Set from the INTENT_KEY_FROM_LAUNCH_ACTIVITY extra, default false; decides whether back
	 * opens BikeMapActivity.
	 */
	protected boolean mIsFromLaunchActivity;

	/**
	 * Vertical root that receives, in order, the status-bar spacer, the title bar and the mask
	 * layer holding the content; it is what the framework gets as the content view.
	 */
	private LinearLayout parentRootLayout;
	public CustomMaskLayerView maskLayerView;

	/**
	 * Every subscription made by subscribeNet; onDestroy hands each one to NetworkObserverManager
	 * to unsubscribe.
	 */
	public ArrayList<Subscription> subscriptions = new ArrayList<>();
	public LockReconnector activityHelper;
	protected LogPostManager mAppSettings;

	public MelraVexApiService networkHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the tag is ready for the log line below and for any later
		// logging.
		activityTag = this.getClass().getSimpleName();
		super.onCreate(savedInstanceState);
		Logger.log(activityTag, "onCreate(savedInstanceState)");
		parentRootLayout = new LinearLayout(this);

		parentRootLayout.setOrientation(LinearLayout.VERTICAL);
		// Calls the overridable getKeyboardListener during onCreate, so a subclass override must
		// not rely on fields it sets up later; with a null callback keyboardShown is still
		// updated.
		addKeyboardListener(this, getKeyboardListener());
		networkHelper = RetrofitClient.createApi(this);

		//注册关闭全部页面的广播
		registerFinishReceiver();

		activityHelper = new LockReconnector(this);

		mAppSettings = new LogPostManager(this);

		//判断是否是从LaunchActivity启动的
		mIsFromLaunchActivity = getIntent().getBooleanExtra("INTENT_KEY_FROM_LAUNCH_ACTIVITY", false);
	}

	public LogPostManager getAppSettings() {
		return mAppSettings;
	}

	public MelraVexApiService getNetworkHelper() {
		return networkHelper;
	}

	private void registerFinishReceiver() {
		// Registered here and unregistered in onDestroy, so an ACTION_FINISH_ALL broadcast reaches
		// the receiver of each BaseActivity that is still registered.
		finishReceiver = new FinishReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_FINISH_ALL");
		registerReceiver(finishReceiver, intentFilter);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Maps null to an empty string; like setTitleText it does nothing before the title bar
		// exists or when it is disabled.
		setTitleText(title == null ? "" : title.toString());
	}

	/**
	 * 设置沉浸式状态栏的颜色
	 *
	 * @param color
	 */
	public void setStatusBarColor(int color) {
		// statusBarView is only created by setContentView on API 19 and above with the status bar
		// enabled, so earlier calls or older devices are ignored.
		if (statusBarView != null)
			statusBarView.setBackgroundColor(color);
	}

	public void setTitleText(String title) {
		if (titleView != null)
			titleView.setText(title);
	}

	public void setTitleBarEnabled(boolean titleBarEnabled) {
		this.titleBarEnabled = titleBarEnabled;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getRightTitleView() {
		return rightTitleView;
	}

	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// Status bar first, then title bar, so both sit above the content in the vertical root.
		initStatusBar();
		initTitleBar();
		// Inflated with no parent, so the layout root's own layout params are dropped and the
		// MATCH_PARENT sizes given below apply.
		View decorView = LayoutInflater.from(this).inflate(layoutResID, null);
		View maskLayerRootView = LayoutInflater.from(this).inflate(R.layout.mask_layer_layout, null);
		LinearLayout maskLayerContentLayout = (LinearLayout) maskLayerRootView.findViewById(R.id.mask_layer_view_content_layout);
		maskLayerView = (CustomMaskLayerView) maskLayerRootView.findViewById(R.id.mask_layer_view);
		// The content sits inside the mask layer layout next to maskLayerView, which
		// getMaskLayerView then hands out to subclasses and fragments.
		maskLayerContentLayout.addView(decorView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		parentRootLayout.addView(maskLayerRootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		// Binds the view that was already inflated, so binding gives typed access to the same
		// views that are shown.
		binding = DataBindingUtil.bind(decorView);
		// The framework receives the wrapper root, not the subclass layout.
		super.setContentView(parentRootLayout);
	}

	@Override
	public void setContentView(View view) {
		// Same wrapping as the layout-id version, but for a view the caller has already built.
		initStatusBar();
		initTitleBar();
		View maskLayerRootView = LayoutInflater.from(this).inflate(R.layout.mask_layer_layout, null);
		LinearLayout maskLayerContentLayout = (LinearLayout) maskLayerRootView.findViewById(R.id.mask_layer_view_content_layout);
		maskLayerView = (CustomMaskLayerView) maskLayerRootView.findViewById(R.id.mask_layer_view);
		maskLayerContentLayout.addView(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		parentRootLayout.addView(maskLayerRootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		binding = DataBindingUtil.bind(view);
		super.setContentView(parentRootLayout);
	}

	private void initTitleBar() {
		// When disabled, titleView and the other bar views stay null, so setTitleText does nothing
		// and getTitleView returns null.
		if (!titleBarEnabled) return;
		titleBarView = View.inflate(this, R.layout.activity_custom_title_bar, null);
		leftButton = (ImageView) titleBarView.findViewById(R.id.ActivityCustomTitleBar_leftButton);
		rightButton = (ImageView) titleBarView.findViewById(R.id.ActivityCustomTitleBar_rightButton);
		titleView = (TextView) titleBarView.findViewById(R.id.ActivityCustomTitleBar_title);
		rightTitleView = (TextView) titleBarView.findViewById(R.id.ActivityCustomTitleBar_right_title);
		// The left button closes the screen through finish, which also plays the slide-out
		// animation.
		leftButton.setOnClickListener(new FinishOnClickListener(this));
		ViewGroup.LayoutParams titleBarLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelOffset(R.dimen.sprite_32dp));
		parentRootLayout.addView(titleBarView, titleBarLayoutParams);
	}

	private void initStatusBar() {
		// Below API 19 or when disabled, no spacer is added and the window flag is left unchanged.
		if (!statusBarEnabled || Build.VERSION.SDK_INT < 19) {
			return;
		}

		// With a translucent status bar the layout starts under the system bar; the spacer of
		// status-bar height keeps the title and content below it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		ViewGroup.LayoutParams statusBarLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomApplication.getStatusBarHeight());
		statusBarView = new View(this);
		statusBarView.setBackgroundColor(getStatusBarColor());
		parentRootLayout.addView(statusBarView, statusBarLayoutParams);
	}

	/**
	 * Opaque white by default; override to tint the spacer when it is created, or call
	 * setStatusBarColor afterwards.
	 */
	protected int getStatusBarColor() {
		return Color.parseColor("#ffffffff");
	}


	private void addKeyboardListener(final Activity activity, final BooleanCallback listener) {
		final View decorView = activity.getWindow().getDecorView();
		// Registered on the window's decor view and never removed here; the listener writes
		// keyboardShown on this activity.
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView, listener));

	}

	public CustomMaskLayerView getMaskLayerView() {
		return maskLayerView;
	}

	/**
	 * Override to hear keyboard show and hide changes; null means only keyboardShown is tracked.
	 */
	protected BooleanCallback getKeyboardListener() {
		return null;
	}

	public boolean isKeyboardShown() {
		return keyboardShown;
	}

	//弹出输入法
	public void showSoftInput(EditText editText) {
		if (editText != null) {
			try {
				// Focus is requested before toggling so the soft keyboard opens for this field;
				// any failure is only printed.
				InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the slide animation replaces the default exit transition on
		// every close path, including the title-bar button.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		try {
			// Glide's memory cache is cleared only when CustomApplication reports the app is not
			// in the foreground; errors are printed and ignored.
			if (!CustomApplication.getInstance().isForeground())
				Glide.get(this).clearMemory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected HashMap<String, String> getRequestHeaders() {
		// The same common parameter map that subscribeNet sends with each request.
		return CustomApplication.getInstance().getCommonParams();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Umeng session tracking, paired with onPause; an exception here is printed and does
			// not stop the lifecycle.
			MobclickAgent.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			MobclickAgent.onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Subscription> getSubscriptions() {
		return subscriptions;
	}


	//完成网络请求发起的调用
	public void subscribeNet(Observable<MelraVexNetInfo> observable, Observer<MelraVexNetInfo> observer) {
		// NetCallback wraps the caller's observer together with this activity; the returned
		// subscription is kept so onDestroy can cancel it.
		NetCallback netCallback = new NetCallback(this, observer);
		subscriptions.add(NetworkObserverManager.getInstance(this).subscribe(observable, networkHelper, netCallback, CustomApplication.getInstance().getCommonParams()));
	}

	//监听返回键的点击事件，从LaunchActivity启动时打开BikeMapActivity
	@Override
	public void onBackPressed() {
		LogUtil.log(activityTag, "mIsFromLaunchActivity:" + mIsFromLaunchActivity);
		// When opened from LaunchActivity, back starts BikeMapActivity and closes this screen
		// instead of the default back handling.
		if (mIsFromLaunchActivity) {
			Intent intent = new Intent(this, BikeMapActivity.class);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			//取消请求
			for (Subscription subscription : subscriptions) {
				LogUtil.log("Subscription", subscription);
				NetworkObserverManager.getInstance(this).unsubscribe(subscription);
			}

			//反注册Receiver
			unregisterReceiver(finishReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
