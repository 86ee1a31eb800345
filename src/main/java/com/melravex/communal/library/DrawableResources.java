/*
 * Holds one int constant per drawable name for other code to read; nothing here computes or
 * changes them. Fields with a literal in their declaration are constant expressions, while the
 * blank finals get their literal in the static block, which runs once when the class is first
 * initialized. Every value lies between 2130903042 and 2130903186, and no two fields share a
 * value.
 */
package com.melravex.communal.library;

/** Convenience class that holds all drawable resource ids used by this library. */
public final class DrawableResources {
    /**
     * A constant expression, so its value 2130903042 is copied into each class that reads it when
     * that class is compiled; after an edit here, callers keep the old number until they are
     * recompiled. It can also serve as a switch case label.
     */
    public static final int album_placehold_image = 2130903042;
    /**
     * A blank final, set exactly once in the static block below. It is not a constant expression,
     * so a switch case naming it will not compile, and callers read its current value at run time.
     */
    public static final int albums_bg_nm;
    public static final int btn_un_checked = 2130903051;
    public static final int camera_crop_height;
    public static final int camera_crop_width;
    public static final int clear_edittext;
    public static final int composer_rating_icon = 2130903055;
    public static final int composer_rating_icon_highlighted = 2130903056;
    public static final int composer_rating_small_icon = 2130903057;
    public static final int composer_rating_small_icon_highlighted = 2130903058;
    public static final int default_ptr_flip = 2130903059;
    public static final int default_ptr_rotate;
    public static final int ease_default_image = 2130903061;
    public static final int error = 2130903062;
    public static final int guide_point_bg = 2130903065;
    public static final int guide_point_gray_bg;
    public static final int ic_download;
    public static final int ic_filter_kind = 2130903069;
    public static final int icon_add_picture_normal = 2130903075;
    public static final int icon_add_pricture_pressed = 2130903076;
    public static final int icon_addpic_unfocused = 2130903077;
    public static final int icon_circle_focus_off = 2130903087;
    public static final int icon_circle_focus_on = 2130903088;
    public static final int icon_logo;
    public static final int icon_slide = 2130903131;
    public static final int indicator_arrow = 2130903142;
    public static final int indicator_autocrop;
    /**
     * loading_01 through loading_12 take the consecutive values 2130903144 to 2130903155, so
     * loading_01 + 11 equals loading_12.
     */
    public static final int loading_01 = 2130903144;
    public static final int loading_02 = 2130903145;
    public static final int loading_03 = 2130903146;
    public static final int loading_04 = 2130903147;
    public static final int loading_05 = 2130903148;
    public static final int loading_06 = 2130903149;
    public static final int loading_07 = 2130903150;
    public static final int loading_08 = 2130903151;
    public static final int loading_09 = 2130903152;
    public static final int loading_10 = 2130903153;
    public static final int loading_11 = 2130903154;
    public static final int loading_12 = 2130903155;
    public static final int order_select = 2130903156;
    public static final int photo_icon;
    public static final int pic_select_no;
    public static final int pic_select_sel;
    public static final int pop_selection_bg = 2130903160;
    public static final int refresh_complete;
    public static final int rel_pro;
    public static final int rel_pro_nm = 2130903179;
    public static final int search = 2130903180;
    public static final int up1 = 2130903185;
    public static final int up2 = 2130903186;

    static {
        // Each blank final above needs exactly one assignment here: dropping one or adding a
        // second stops the class from compiling. The right-hand sides are plain literals, so the
        // order of the assignments does not matter.
        albums_bg_nm = 2130903043;
        camera_crop_height = 2130903052;
        camera_crop_width = 2130903053;
        clear_edittext = 2130903054;
        default_ptr_rotate = 2130903060;
        guide_point_gray_bg = 2130903066;
        ic_download = 2130903068;
        icon_logo = 2130903104;
        indicator_autocrop = 2130903143;
        photo_icon = 2130903157;
        pic_select_no = 2130903158;
        pic_select_sel = 2130903159;
        refresh_complete = 2130903177;
        rel_pro = 2130903178;
    }
}
