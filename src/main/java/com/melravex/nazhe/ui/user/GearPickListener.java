/*
 * Takes the gear picked in the gear popup, stores it as the activity's selectedGear, shows it in
 * birthdayText and saves it. Cancelling does nothing.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.nazhe.entity.GearBean;
import com.melravex.nazhe.widget.GearSelectListener;

class GearPickListener implements GearSelectListener {
    final UserInformationActivity activity;

    GearPickListener(UserInformationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onGearSelected(GearBean gear) {
        // selectedGear must be set before saveGear(), which sends nothing while it is null.
        activity.selectedGear = gear;
        activity.binding.birthdayText.setText(gear.toString());
        activity.saveGear();
    }

    @Override
    public void onGearCancel() {}
}
