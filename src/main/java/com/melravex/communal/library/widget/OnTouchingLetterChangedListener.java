package com.melravex.communal.library.widget;

/** Told the letter (or label) of SideBar under the finger. */
public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String s);
}
