/*
 * Builds a two-button question dialog from the shared dialog_base frame, with custom_dialog
 * inflated into its content area, and sends every way of closing it to one Callback. Button taps
 * go through onClick, which dismisses first and then reports. A cancel, such as the back key, goes
 * to the listener set in the constructor. The callback may be null, and then the dialog just
 * closes.
 */
package com.melravex.nazhe.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.R;

/**
 * Two-button question dialog. The left button confirms (Callback.onResult(true)); the right
 * button, the back key and an outside touch end it with Callback.onDismiss().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final Callback callback;

    /**
     * @param singleButton true shows only the left (confirm) button
     */
    public ConfirmDialog(Context context, String title, String message, String leftText, String rightText,
                         boolean singleButton, Callback callback) {
        super(context, R.style.MenuDialogStyle);
        this.callback = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_base, null);
        // custom_dialog is attached inside dialogContentView of the base layout, so the title,
        // text and button ids looked up below all come from that combined tree.
        inflater.inflate(R.layout.custom_dialog, (ViewGroup) view.findViewById(R.id.dialogContentView), true);
        ((TextView) view.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) view.findViewById(R.id.dialogText)).setText(message);
        TextView leftButton = (TextView) view.findViewById(R.id.dialogLeftBtn);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(this);
        TextView rightButton = (TextView) view.findViewById(R.id.dialogRightBtn);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(this);
        if (singleButton) {
            rightButton.setVisibility(View.GONE);
            view.findViewById(R.id.dialogBtnLine).setVisibility(View.GONE);
        }
        setContentView(view);
        // A cancel does not pass through onClick, so this listener covers that path; it only ever
        // reports onDismiss, never onResult.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (ConfirmDialog.this.callback != null) {
                    ConfirmDialog.this.callback.onDismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // dismiss() does not fire the cancel listener, so each tap gives exactly one callback.
        // Dismissing before the null check closes the dialog even when there is no callback.
        dismiss();
        if (callback == null) {
            return;
        }
        // Any view other than the left button counts as a decline; here that is the right button.
        if (v.getId() == R.id.dialogLeftBtn) {
            callback.onResult(true);
        } else {
            callback.onDismiss();
        }
    }
}
