/*
 * Filters the city list again on every change of the search text; an empty text restores the full
 * list. The before and after callbacks do nothing.
 */
package com.melravex.communal.library.module.CitySelect;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final BaseCitySelectActivity activity;

    SearchTextWatcher(BaseCitySelectActivity baseCitySelectActivity) {
        activity = baseCitySelectActivity;
    }

    @Override
    public void onTextChanged (CharSequence s, int start, int before, int count) {
        activity.filterCities(s.toString());
    }

    @Override
    public void beforeTextChanged (CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged (Editable s) {
    }
}
