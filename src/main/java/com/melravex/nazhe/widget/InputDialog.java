/*
 * Shows a non-cancelable dialog with a text field, an optional title, message and hint, and an
 * optional pre-filled value, and opens the soft keyboard once the dialog is created. Results go to
 * the ArgsCallback. Cancel dismisses and dispatches false. OK dispatches the entered text as a
 * String, or shows a toast and keeps the dialog open when the field is empty. OK never dismisses,
 * so closing after a valid entry is left to the caller.
 */
package com.melravex.nazhe.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.InputDialogBinding;

public class InputDialog extends AlertDialog implements View.OnClickListener {

    private Context                 context;
    private InputDialogBinding      binding;
    private ArgsCallback            listener;
    private String title, hint, message, text;

    /**
     * @param message 可缺省，非空则显示
     * @param hint 可缺省
     * @param callback 回调函数
     */
    public InputDialog(Context context, String title, String message, String hint, String text, ArgsCallback callback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.text = text;
        this.listener = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation happens in onCreate, not the constructor, so binding stays null until the
        // dialog is first shown.
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.dialog_input_, null));

        binding.setClickListener(this);

        setContentView(binding.getRoot());

        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from
        // attaching to the content; clearing it lets the input field get the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputField, 0);
        //强制输入法显示,通过设定来强制性显示输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Each optional string replaces the layout default only when non-empty; the message and
        // hint views are also made visible only then.
        if (!TextUtils.isEmpty(title)) {
            binding.counterText.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.contentText.setText(message);
            binding.contentText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.hintText.setText(hint);
            binding.hintText.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(text)) {
            binding.inputField.setText(text);
        }

        // Back presses no longer close the dialog, so only the two buttons end it.
        setCancelable(false);
        init();

    }

    private void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();

                if(listener != null) {
                    listener.dispatch(false);
                }
                break;
            case R.id.ok_btn:
                if(TextUtils.isEmpty(binding.inputField.getText())) {
                    ToastUtil.show(context, context.getString(R.string.hint_input_field_empty));

                } else {
                    if(listener != null) {
                        listener.dispatch(binding.inputField.getText().toString());
                    }
                }

                break;
        }
    }
}
