package com.melravex.nazhe.ui.search_address;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches POIs for the input on every change; an emptied input shows the history page again.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchAddressActivity activity;

    SearchTextWatcher(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            activity.showFragment(0);
        } else {
            activity.searchPoi(s.toString().trim());
        }
    }
}
