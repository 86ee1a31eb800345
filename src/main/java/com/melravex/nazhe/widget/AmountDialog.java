package com.melravex.nazhe.widget;

import android.content.Context;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.R;

import java.text.MessageFormat;

/**
 * Tells the user the balance is negative and offers to recharge. Recharge reports
 * Callback.onResult, cancel reports Callback.onDismiss.
 */
public class AmountDialog extends ConfirmDialog {

    public AmountDialog(Context context, float balance, Callback callback) {
        super(context, context.getString(R.string.amount_dialog_title),
                MessageFormat.format(context.getString(R.string.amount_dialog_message), String.format("%1$.2f", balance)),
                context.getString(R.string.amount_dialog_recharge), context.getString(R.string.amount_dialog_cancel),
                false, callback);
    }
}
