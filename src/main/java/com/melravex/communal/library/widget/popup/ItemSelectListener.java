package com.melravex.communal.library.widget.popup;

/** Told which row of a selection popup was tapped. */
public interface ItemSelectListener {
    void onItemSelected(int selectedItemIndex);
}
