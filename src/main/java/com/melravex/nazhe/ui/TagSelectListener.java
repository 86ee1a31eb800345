package com.melravex.nazhe.ui;

import com.melravex.communal.library.widget.CustomTagView.TagItem;
import com.melravex.communal.library.widget.popup.ItemSelectListener;

import java.util.ArrayList;

class TagSelectListener implements ItemSelectListener {
    MainActivityV104 activity;
    /**
     * Raw list. Every item must be a TagItem, or the casts below throw.
     */
    ArrayList tags;

    TagSelectListener(MainActivityV104 activity, ArrayList tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public void onItemSelected(int selectedItemIndex) {
        activity.binding.btnItem12.setText("档位选择:" + ((TagItem) this.tags.get(selectedItemIndex)).getName());
        // Stores the item's index, which is its gear. This is what BLE and GSM unlocks send.
        activity.tagSelectedIndex = ((TagItem) this.tags.get(selectedItemIndex)).getIndex();
        // Dismissed only after both the label and tagSelectedIndex are updated.
        activity.tagPopup.dismiss();
    }
}
