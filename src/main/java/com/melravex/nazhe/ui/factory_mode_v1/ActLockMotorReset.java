package com.melravex.nazhe.ui.factory_mode_v1;

import com.melravex.nazhe.R;
import com.melravex.nazhe.ui.factory_mode_v2.ActLockRepairInspection;

/**
 * 功能描述：  电机复位
 */
public class ActLockMotorReset extends ActLockRepairInspection {

    /**
     * Overridden without calling super, so it only sets button states: open and close stay enabled
     * and every other button is disabled.
     */
    @Override
    protected void registerFinishReceiver() {
        for (int i = 0; i < buttons.length; i++) {
            if (R.id.button_lock_open == buttons[i].getId() || R.id.button_lock_close == buttons[i].getId()) {
                buttons[i].setEnabled(true);
            } else {
                buttons[i].setEnabled(false);
            }
        }
    }
}
