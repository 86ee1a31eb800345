/*
 * Lists the bike fault kinds a user can report, pairing each with the reportType number sent to
 * the server and the string resource shown for it.
 */
package com.melravex.nazhe.enums;

import com.melravex.nazhe.R;

/**
 * 车辆故障类型: 上报的 reportType 值与显示的文字
 */
public enum BikeFaultType {
    UNLOCK_FAULT(1, R.string.fault_unlock),
    LOCK_FAULT(2, R.string.fault_lock),
    TDC_FALL_OFF(3, R.string.fault_chain_off),
    BEEN_PRIVATE_LOCKED(4, R.string.fault_private_locked),
    SEAT_FAULT(5, R.string.fault_seat),
    BRAKE_FAULT(6, R.string.fault_brake),
    TIRE_FAULT(7, R.string.fault_tire),
    BETTERRY_FAULT(8, R.string.fault_battery),
    PEDAL_FAULT(9, R.string.fault_pedal),
    OTHER(10, R.string.fault_other),
    ILLEGAL_PARKING(11, R.string.fault_illegal_parking);

    /**
     * Runs 1 to 11 in declaration order, with ILLEGAL_PARKING last as 11.
     */
    private final int value;
    /**
     * A string resource id, not display text; resolve it through a Context to show it.
     */
    private final int mStringNameId;

    BikeFaultType(int value, int mStringNameId) {
        this.value = value;
        this.mStringNameId = mStringNameId;
    }

    public int getValue() {
        return value;
    }

    public int getmStringNameId() {
        return mStringNameId;
    }
}
