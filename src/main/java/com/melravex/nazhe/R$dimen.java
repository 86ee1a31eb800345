/*
 * Binds 126 names to fixed int values sharing the upper half 0x7f09, built the same way as R$color
 * but in its own range, so no value here can equal a value there, where the upper half is 0x7f0c.
 * Nothing is computed or changed at run time. The constants are read by whatever code names them,
 * and an empty constructor is the only other member.
 */
package com.melravex.nazhe;

/**
 * As a final class whose fields are all constant variables, it cannot be extended, and its values
 * are copied into reading classes at compile time, so editing a number here leaves
 * already-compiled readers holding the old one.
 */
public final class R$dimen {
    /**
     * Fields are again in case-sensitive name order while values are not. This first field is
     * 0x7f09000c, and the lowest value, 0x7f090000, belongs to abc_alert_dialog_button_bar_height
     * further down.
     */
    public static final int abc_action_bar_content_inset_material=0x7f09000c;
    public static final int abc_action_bar_content_inset_with_nav=0x7f09000d;
    /**
     * Values 0x7f090000 through 0x7f090014 are scattered across names throughout the file: this
     * one is 0x7f090001, abc_text_size_subtitle_material_toolbar is 0x7f090003 and
     * notification_media_narrow_margin is 0x7f090014. Every other name takes the next consecutive
     * value in name order.
     */
    public static final int abc_action_bar_default_height_material=0x7f090001;
    public static final int abc_action_bar_default_padding_end_material=0x7f09000e;
    public static final int abc_action_bar_default_padding_start_material=0x7f09000f;
    /**
     * The consecutive run starts here at 0x7f090015 and steps over each scattered entry. So
     * abc_action_bar_stacked_max_height, five lines below with abc_action_bar_progress_bar_size in
     * between, is 0x7f090015 + 4 = 0x7f090019, not 0x7f09001a.
     */
    public static final int abc_action_bar_elevation_material=0x7f090015;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f090016;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f090017;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f090018;
    public static final int abc_action_bar_progress_bar_size=0x7f090002;
    public static final int abc_action_bar_stacked_max_height=0x7f090019;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f09001a;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f09001b;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f09001c;
    public static final int abc_action_button_min_height_material=0x7f09001d;
    public static final int abc_action_button_min_width_material=0x7f09001e;
    public static final int abc_action_button_min_width_overflow_material=0x7f09001f;
    public static final int abc_alert_dialog_button_bar_height=0x7f090000;
    public static final int abc_button_inset_horizontal_material=0x7f090020;
    public static final int abc_button_inset_vertical_material=0x7f090021;
    public static final int abc_button_padding_horizontal_material=0x7f090022;
    public static final int abc_button_padding_vertical_material=0x7f090023;
    public static final int abc_cascading_menus_min_smallest_width=0x7f090024;
    public static final int abc_config_prefDialogWidth=0x7f090005;
    public static final int abc_control_corner_material=0x7f090025;
    public static final int abc_control_inset_material=0x7f090026;
    public static final int abc_control_padding_material=0x7f090027;
    public static final int abc_dialog_fixed_height_major=0x7f090006;
    public static final int abc_dialog_fixed_height_minor=0x7f090007;
    public static final int abc_dialog_fixed_width_major=0x7f090008;
    public static final int abc_dialog_fixed_width_minor=0x7f090009;
    public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f090028;
    public static final int abc_dialog_list_padding_top_no_title=0x7f090029;
    public static final int abc_dialog_min_width_major=0x7f09000a;
    public static final int abc_dialog_min_width_minor=0x7f09000b;
    public static final int abc_dialog_padding_material=0x7f09002a;
    public static final int abc_dialog_padding_top_material=0x7f09002b;
    public static final int abc_dialog_title_divider_material=0x7f09002c;
    public static final int abc_disabled_alpha_material_dark=0x7f09002d;
    public static final int abc_disabled_alpha_material_light=0x7f09002e;
    public static final int abc_dropdownitem_icon_width=0x7f09002f;
    public static final int abc_dropdownitem_text_padding_left=0x7f090030;
    public static final int abc_dropdownitem_text_padding_right=0x7f090031;
    public static final int abc_edit_text_inset_bottom_material=0x7f090032;
    public static final int abc_edit_text_inset_horizontal_material=0x7f090033;
    public static final int abc_edit_text_inset_top_material=0x7f090034;
    public static final int abc_floating_window_z=0x7f090035;
    public static final int abc_list_item_padding_horizontal_material=0x7f090036;
    public static final int abc_panel_menu_list_width=0x7f090037;
    public static final int abc_progress_bar_height_material=0x7f090038;
    public static final int abc_search_view_preferred_height=0x7f090039;
    public static final int abc_search_view_preferred_width=0x7f09003a;
    public static final int abc_seekbar_track_background_height_material=0x7f09003b;
    public static final int abc_seekbar_track_progress_height_material=0x7f09003c;
    public static final int abc_select_dialog_padding_start_material=0x7f09003d;
    public static final int abc_switch_padding=0x7f090011;
    public static final int abc_text_size_body_1_material=0x7f09003e;
    public static final int abc_text_size_body_2_material=0x7f09003f;
    public static final int abc_text_size_button_material=0x7f090040;
    public static final int abc_text_size_caption_material=0x7f090041;
    public static final int abc_text_size_display_1_material=0x7f090042;
    public static final int abc_text_size_display_2_material=0x7f090043;
    public static final int abc_text_size_display_3_material=0x7f090044;
    public static final int abc_text_size_display_4_material=0x7f090045;
    public static final int abc_text_size_headline_material=0x7f090046;
    public static final int abc_text_size_large_material=0x7f090047;
    public static final int abc_text_size_medium_material=0x7f090048;
    public static final int abc_text_size_menu_header_material=0x7f090049;
    public static final int abc_text_size_menu_material=0x7f09004a;
    public static final int abc_text_size_small_material=0x7f09004b;
    public static final int abc_text_size_subhead_material=0x7f09004c;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f090003;
    public static final int abc_text_size_title_material=0x7f09004d;
    public static final int abc_text_size_title_material_toolbar=0x7f090004;
    public static final int cardview_compat_inset_shadow=0x7f09004e;
    public static final int cardview_default_elevation=0x7f09004f;
    public static final int cardview_default_radius=0x7f090050;
    /**
     * String order places commen_With_Height5 and commen_With_Height7_5 after
     * commen_With_Height45, because 5 and 7 sort after 4. Their values, 0x7f090055 and 0x7f090056,
     * follow that textual order, and the digits in a name have no bearing on the field's value.
     */
    public static final int commen_With_Height10=0x7f090051;
    public static final int commen_With_Height12=0x7f090052;
    public static final int commen_With_Height40=0x7f090053;
    public static final int commen_With_Height45=0x7f090054;
    public static final int commen_With_Height5=0x7f090055;
    public static final int commen_With_Height7_5=0x7f090056;
    public static final int commen_textSize12=0x7f090057;
    public static final int commen_textSize18=0x7f090058;
    public static final int default_padding=0x7f090059;
    public static final int disabled_alpha_material_dark=0x7f09005a;
    public static final int disabled_alpha_material_light=0x7f09005b;
    public static final int guide_point_bulk=0x7f09005c;
    public static final int head_pic_height=0x7f09005d;
    public static final int head_pic_padding=0x7f09005e;
    public static final int head_pic_width=0x7f09005f;
    public static final int highlight_alpha_material_colored=0x7f090060;
    public static final int highlight_alpha_material_dark=0x7f090061;
    public static final int highlight_alpha_material_light=0x7f090062;
    public static final int hint_alpha_material_dark=0x7f090063;
    public static final int hint_alpha_material_light=0x7f090064;
    public static final int hint_pressed_alpha_material_dark=0x7f090065;
    public static final int hint_pressed_alpha_material_light=0x7f090066;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090067;
    public static final int iv_width266=0x7f090068;
    public static final int notification_action_icon_size=0x7f090069;
    public static final int notification_action_text_size=0x7f09006a;
    public static final int notification_big_circle_margin=0x7f09006b;
    public static final int notification_content_margin_start=0x7f090012;
    public static final int notification_large_icon_height=0x7f09006c;
    public static final int notification_large_icon_width=0x7f09006d;
    public static final int notification_main_column_padding_top=0x7f090013;
    public static final int notification_media_narrow_margin=0x7f090014;
    public static final int notification_right_icon_size=0x7f09006e;
    public static final int notification_right_side_padding_top=0x7f090010;
    public static final int notification_small_icon_background_padding=0x7f09006f;
    public static final int notification_small_icon_size_as_large=0x7f090070;
    public static final int notification_subtext_size=0x7f090071;
    public static final int notification_top_pad=0x7f090072;
    public static final int notification_top_pad_large_text=0x7f090073;
    public static final int pop_top_listview_item_height=0x7f090074;
    public static final int slide_width=0x7f090075;
    /**
     * standardTextSize comes before textSize_14dp, and textSize_14dp before text_size12, because a
     * capital S sorts before underscore, which sorts before lowercase letters. The three values
     * are still consecutive, 0x7f090076 to 0x7f090078.
     */
    public static final int standardTextSize=0x7f090076;
    public static final int textSize_14dp=0x7f090077;
    public static final int text_size12=0x7f090078;
    public static final int text_size13=0x7f090079;
    public static final int text_size14=0x7f09007a;
    public static final int text_size15=0x7f09007b;
    public static final int text_size18=0x7f09007c;
    /**
     * title_bar_height holds the highest value, 0x7f09007d, which in decimal is 2130706432 +
     * 589824 + 125 = 2131296381. Together with the scattered values, the class uses each value
     * from 0x7f090000 to 0x7f09007d exactly once, 126 values for 126 fields.
     */
    public static final int title_bar_height=0x7f09007d;
    
    /**
     * This empty public constructor only runs the Object constructor. An instance holds nothing,
     * so fields such as R$dimen.title_bar_height are the same whether read through the class or
     * through any instance.
     */
    public R$dimen() {
        super();
    }
}
