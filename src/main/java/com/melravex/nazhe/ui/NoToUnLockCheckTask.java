package com.melravex.nazhe.ui;

import com.melravex.nazhe.databinding.ActivityInputBikeNoBinding;

class NoToUnLockCheckTask implements Runnable {
    ActInputNoToUnLock activity;

    NoToUnLockCheckTask(ActInputNoToUnLock activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checked when the task runs, so the keyboard is not requested again if it is already
        // shown.
        if (!activity.isKeyboardShown()) {
            activity.showSoftInput(((ActivityInputBikeNoBinding) activity.binding).editText);
        }
    }
}
