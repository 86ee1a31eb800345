/*
 * Jumps the list when the side bar letter changes. The recent and hot labels select rows 0 and 1.
 * Any other letter selects the first city with that sort letter, moved down 2 past the grid rows:
 * if the first B city is at index 5, row 7 is selected. A letter with no cities does nothing.
 */
package com.melravex.communal.library.module.CitySelect;

import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.widget.OnTouchingLetterChangedListener;

class LetterChangedListener implements OnTouchingLetterChangedListener {

    final BaseCitySelectActivity activity;

    LetterChangedListener(BaseCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (activity.getString(StringResources.recenty_).equals(s)) {
            activity.listView.setSelection(0);
        } else if (activity.getString(StringResources.hot_).equals(s)) {
            activity.listView.setSelection(1);
        } else {
            int position = activity.adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                position += 2;
                if (position >= 0 && position < activity.adapter.getCount()) {
                    activity.listView.setSelection(position);
                }
            }
        }
    }
}
