/*
 * A centered, non-cancelable dialog built from a base layout with a title, a content area and two
 * buttons. The left button runs ConfirmClickListener and the right CancelClickListener; both
 * dismiss the dialog and report to the optional callback. It is shown during construction, so text
 * and custom views are filled into an open dialog.
 */
package com.melravex.communal.library.module.VersionManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.StyleIds;

@SuppressLint("InflateParams")
public class UpgradeDialog {

	public Dialog dialog;
	public Activity activity;

	/**
	 * There is no setter here; a subclass or the package assigns it, and it may stay null, which
	 * the button handlers check.
	 */
	protected UpgradeCallback callback;

	private View btnLine;
	private View bottomLine;
	private View customView;
	private LinearLayout contentView;
	private TextView titleText;
	private TextView leftBtn;
	private TextView rightBtn;

	private boolean showButtons;

	public UpgradeDialog(Activity activity, boolean showButtons) {
		this.activity = activity;
		this.showButtons = showButtons;
		initDialog();
	}

	private void initDialog() {
		this.dialog = new Dialog(activity, StyleIds.MenuDialogStyle);
		// The back key cannot close it, so it closes through the buttons or dismiss().
		this.dialog.setCancelable(false);

		LayoutInflater inflater = LayoutInflater.from(activity);
		View viewDialog = inflater.inflate(LayoutIds.dialog_base, null);

		bindViews(viewDialog);
		bindListeners();
		this.dialog.setContentView(viewDialog);

		Window window = this.dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
		window.setGravity(Gravity.CENTER);

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) this.activity
				.getSystemService("window");
		windowManager.getDefaultDisplay().getMetrics(dm);
		// The width is five sixths of the screen, so a screen 1080 pixels wide gives 900; the
		// height wraps the content.
		window.setLayout((5 * dm.widthPixels) / 6,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		this.dialog.show();
	}

	private void bindViews(View viewDialog) {
		btnLine = viewDialog.findViewById(IdResources.dialogBtnLine);
		bottomLine = viewDialog.findViewById(IdResources.dialogBottomLine);
		contentView = (LinearLayout) viewDialog
				.findViewById(IdResources.dialogContentView);
		titleText = (TextView) viewDialog.findViewById(IdResources.dialogTitle);
		leftBtn = (TextView) viewDialog.findViewById(IdResources.dialogLeftBtn);
		rightBtn = (TextView) viewDialog
				.findViewById(IdResources.dialogRightBtn);

		// Without buttons, the divider lines and the right button are hidden, leaving only the
		// left (confirm) button.
		if (!showButtons) {
			btnLine.setVisibility(View.GONE);
			bottomLine.setVisibility(View.GONE);
			rightBtn.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		leftBtn.setOnClickListener(new ConfirmClickListener(this));
		rightBtn.setOnClickListener(new CancelClickListener(this));
	}

	/**
	 * The argument order is title, right button, left button.
	 */
	public void setTexts(String titleText, String rightText, String leftText) {
		this.titleText.setText(titleText);
		this.rightBtn.setText(rightText);
		this.leftBtn.setText(leftText);
	}

	public TextView getRightButton() {
		return rightBtn;
	}

	public TextView getLeftButton() {
		return leftBtn;
	}

	public void setCustomView(View customView) {
		this.customView = customView;
		contentView.addView(customView);
	}

	public View getCustomView() {
		return customView;
	}

	public void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
			// Clearing the field makes repeat calls harmless, but any later use of dialog sees
			// null.
			dialog = null;
		}
	}
}
