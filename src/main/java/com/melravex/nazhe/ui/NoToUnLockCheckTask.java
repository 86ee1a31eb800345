/*
 * A Runnable that shows the soft keyboard on the binding's editText, but only if the activity
 * reports the keyboard is not already shown.
 */
package com.melravex.nazhe.ui;


class NoToUnLockCheckTask implements Runnable {
    ActInputNoToUnLock activity;

    NoToUnLockCheckTask(ActInputNoToUnLock activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isKeyboardShown()) {
            activity.showSoftInput(activity.binding.editText);
        }
    }
}
