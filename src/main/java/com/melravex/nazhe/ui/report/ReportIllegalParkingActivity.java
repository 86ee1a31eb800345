/*
 * Reuses the breakdown form as an illegal parking report. The fault tags are hidden, and
 * reportType is fixed to the illegal parking value. While the photo section is shown, at least one
 * photo is required and the photo urls are sent.
 */
package com.melravex.nazhe.ui.report;

import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.enums.BikeFaultType;

public class ReportIllegalParkingActivity extends ReportBrokendownActivity{
    @Override
    protected void registerFinishReceiver() {
        super.registerFinishReceiver();
        setTitleText(getString(R.string.text_report_IllegalParkingTitle));
        binding.llFaultTypes.setVisibility(View.GONE);
        reportType = ""+ BikeFaultType.ILLEGAL_PARKING.getValue();
    }

    @Override
    protected boolean initTitleBar(){
        return true;
    }
}
