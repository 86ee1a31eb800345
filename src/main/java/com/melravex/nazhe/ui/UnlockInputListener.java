/*
 * Editor action listener for ActInputNoToUnLock that submits the typed bike number. It is
 * triggered by Done, Next or an Enter key press. With a network connection and non-empty trimmed
 * text, it shows the loading mask, stores the text in inputNo and calls queryBike.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;

/**
 * 输入车架号后的编辑响应事件处理
 */
class UnlockInputListener implements TextView.OnEditorActionListener {
    final ActInputNoToUnLock lock;

    UnlockInputListener(ActInputNoToUnLock lock) {
        this.lock = lock;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyevent) {
        // Any other action returns false, so the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || (keyevent != null && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_NEXT) {
            boolean isConnected = NetworkUtil.isNetworkAvailable(lock);
            try {
                // Without a network the action is still consumed, but nothing is shown.
                if (isConnected) {
                    if (TextUtils.isEmpty(lock.binding.editText.getText().toString().trim())) {
                        ToastUtil.show(lock, lock.getString(R.string.park_input_is_empty));
                        return true;
                    }
                    lock.showSoftInput(lock.binding.editText);
                    try {
                        lock.maskLayerView.showLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lock.inputNo = lock.binding.editText.getText().toString().trim();
                    lock.queryBike(lock.inputNo);
                    return true;
                }
            } catch (Exception e) {
                // An exception while reading the text or starting the query shows the empty-input
                // toast.
                ToastUtil.show(lock, lock.getString(R.string.park_input_is_empty));
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
