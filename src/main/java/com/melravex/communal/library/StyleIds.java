package com.melravex.communal.library;

/** Style resource ids used by this library; src/main/res/values/public.xml pins each number. */
public final class StyleIds {
    public static final int MenuDialogStyle = 0x7f0a0090;
}
