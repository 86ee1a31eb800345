package com.melravex.nazhe.widget;

import com.melravex.nazhe.entity.GearBean;

/**
 * Told which gear was picked in PopWindowChooseGears, or that the pick was cancelled.
 */
public interface GearSelectListener {
    void onGearSelected(GearBean gear);

    void onGearCancel();
}
