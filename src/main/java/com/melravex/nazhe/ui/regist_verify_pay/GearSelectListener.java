package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.nazhe.entity.GearBean;

/**
 * Stores the picked gear for the verification request and shows it.
 */
class GearSelectListener implements com.melravex.nazhe.widget.GearSelectListener {

    final VerifyFt fragment;

    GearSelectListener(VerifyFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGearSelected(GearBean gear) {
        fragment.selectedGear = gear.getGears();
        fragment.binding.timerText.setText(gear.toString());
    }

    @Override
    public void onGearCancel() {
    }
}
