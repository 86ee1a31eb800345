package com.melravex.communal.library;

/** Convenience class that holds all raw resource ids used by this library. */
public final class RawResources {
    public static final int beep = 2131099648;
    /**
     * This field is assigned in the static block, so it is not a constant.
     */
    public static final int citycode;

    static {
        citycode = 2131099649;
    }
}
