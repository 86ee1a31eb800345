/*
 * An upgrade dialog with both buttons, whose content area holds an inflated message layout. Its
 * setTexts sends the middle argument to that message instead of to a button.
 */
package com.melravex.communal.library.module.VersionManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.StringResources;

public class CustomUpgradeDialog extends UpgradeDialog {

	private TextView messageText;

	public CustomUpgradeDialog(Activity activity) {
		super(activity, true);
		// The base constructor has already shown the dialog, so the message view is added to a
		// visible dialog.
		initCustomView();
	}

	@SuppressLint("InflateParams")
	private void initCustomView() {
		View view = LayoutInflater.from(activity).inflate(
				LayoutIds.custom_dialog, null);
		setCustomView(view);
		messageText = (TextView) this.getCustomView().findViewById(
				IdResources.dialogText);
	}

	@Override
	public void setTexts(String titleText, String rightText, String leftText) {
		messageText.setText(rightText);
		// Example: setTexts("Update", "Fixes", "Install") shows title "Update", message "Fixes",
		// right button "Install" and the cancel string on the left button.
		super.setTexts(titleText, leftText,
				activity.getString(StringResources.cancel_));
	}

	public void setDismissListener(DialogInterface.OnDismissListener listener) {
		// dismiss() nulls dialog, so this must be called before dismissing, or the listener is
		// skipped without notice.
		if (dialog != null) {
			dialog.setOnDismissListener(listener);
		}
	}
}
