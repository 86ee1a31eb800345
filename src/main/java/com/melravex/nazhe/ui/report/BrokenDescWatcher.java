/*
 * After each edit of the fault description, refreshes the character count label by formatting
 * report_desc_count with the current length. The two earlier TextWatcher callbacks are left empty.
 */
package com.melravex.nazhe.ui.report;

import android.text.Editable;
import android.text.TextWatcher;

import com.melravex.nazhe.R;

import java.text.MessageFormat;

/**
 * Shows how many characters the fault description holds.
 */
class BrokenDescWatcher implements TextWatcher {
    final ReportBrokendownActivity activity;

    BrokenDescWatcher(ReportBrokendownActivity activity) {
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
        // The length is the only format argument, so an emptied field shows 0. MessageFormat
        // formats it by locale, e.g. 1234 may appear as 1,234.
        activity.binding.countView.setText(MessageFormat.format(activity.getString(R.string.report_desc_count), s.length()));
    }
}
