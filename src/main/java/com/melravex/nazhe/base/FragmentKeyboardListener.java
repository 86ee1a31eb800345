/*
 * Adapts the keyboard layout listener to a fragment. It passes null as the base's first argument
 * and keeps the shown state in the fragment's keyboardShown field, which isShown reads and
 * setShown writes.
 */
package com.melravex.nazhe.base;

import android.view.View;

import com.melravex.nazhe.callback.BooleanCallback;

/**
 * KeyboardLayoutListener for a fragment: keeps BaseFragment.keyboardShown.
 */
class FragmentKeyboardListener extends KeyboardLayoutListener {
    final BaseFragment fragment;

    FragmentKeyboardListener(BaseFragment fragment, View decorView, BooleanCallback listener) {
        super(null, decorView, listener);
        this.fragment = fragment;
    }

    @Override
    boolean isShown() {
        return fragment.keyboardShown;
    }

    @Override
    void setShown(boolean shown) {
        fragment.keyboardShown = shown;
    }
}
