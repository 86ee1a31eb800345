/*
 * These are int constants, which the compiler inlines into every caller, so changing a number in
 * public.xml also means changing it here and rebuilding the callers.
 */
package com.melravex.communal.library;

/** Layout resource ids used by this library; src/main/res/values/public.xml pins each number. */
public final class LayoutIds {
    /**
     * The ids run one after another, 0x7f040080 to 0x7f040087.
     */
    public static final int activity_base_city_select = 0x7f040080;
    public static final int activity_cropimage = 0x7f040081;
    public static final int activity_guide = 0x7f040082;
    public static final int custom_dialog = 0x7f040083;
    public static final int dialog_base = 0x7f040084;
    public static final int ft_skim_images = 0x7f040085;
    public static final int gridview_item_city = 0x7f040086;
    public static final int listview_item_city_select = 0x7f040087;
}
