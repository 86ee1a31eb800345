package com.melravex.nazhe.ui.factory_mode_v1;

import com.melravex.nazhe.R;
import com.melravex.nazhe.ui.factory_mode_v2.ActLockRepairInspection;

/**
 * 功能描述：  电机复位
 */
public class ActLockMotorReset extends ActLockRepairInspection {

    /**
     * Overridden without calling super, so it only sets button states: unlock (third_button) and
     * motor reset (btn_tail) stay enabled and every other button is disabled.
     */
    @Override
    protected void registerFinishReceiver() {
        for (int i = 0; i < buttons.length; i++) {
            if (R.id.third_button == buttons[i].getId() || R.id.btn_tail == buttons[i].getId()) {
                buttons[i].setEnabled(true);
            } else {
                buttons[i].setEnabled(false);
            }
        }
    }
}
