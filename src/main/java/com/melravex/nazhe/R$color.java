/*
 * Binds 199 names to fixed int values that all share the upper half 0x7f0c and differ only in the
 * lower half, so each name works as a distinct key that can be stored, passed around or compared
 * with ==. There are no methods and no mutable state, only constants and an empty constructor, so
 * nothing needs initialising and no call order applies. Fields are listed by name, not by value,
 * so the position of a field says nothing about its number, and its number says nothing about its
 * position.
 */
package com.melravex.nazhe;

/**
 * Being final, the class cannot be subclassed. Every field is a static final int set from a
 * constant expression, which makes it a Java constant variable: the compiler copies the value into
 * each class that reads it, so a changed value reaches those classes only after they are compiled
 * again, and the names can serve as switch case labels.
 */
public final class R$color {
    /**
     * Fields follow case-sensitive String order, where capital letters sort before underscore and
     * underscore before lowercase letters. That is why this name comes first and why appTheme
     * precedes app_layout_background_tint_white. The values do not follow that order, and this
     * first field holds 0x7f0c0001, not the lowest value.
     */
    public static final int GreyWhite_has_alpha=0x7f0c0001;
    /**
     * The abc_ entries from here to abc_tint_switch_track take lower halves 0x00b0 to 0x00c4,
     * above every neighbour in name order. abc_input_method_navigation_guard and the
     * abc_search_url_text_ variants instead sit low, at 0x0002 to 0x0005, so a shared name prefix
     * does not mean a shared value range.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0c00b0;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0c00b1;
    public static final int abc_btn_colored_borderless_text_material=0x7f0c00b2;
    public static final int abc_btn_colored_text_material=0x7f0c00b3;
    public static final int abc_color_highlight_material=0x7f0c00b4;
    public static final int abc_hint_foreground_material_dark=0x7f0c00b5;
    public static final int abc_hint_foreground_material_light=0x7f0c00b6;
    public static final int abc_input_method_navigation_guard=0x7f0c0002;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0c00b7;
    public static final int abc_primary_text_disable_only_material_light=0x7f0c00b8;
    public static final int abc_primary_text_material_dark=0x7f0c00b9;
    public static final int abc_primary_text_material_light=0x7f0c00ba;
    /**
     * abc_search_url_text and its _normal, _pressed and _selected siblings hold unrelated values,
     * 0x7f0c00bb against 0x7f0c0003 to 0x7f0c0005. No fixed offset links a base name to its
     * variants, so one cannot be computed from another.
     */
    public static final int abc_search_url_text=0x7f0c00bb;
    public static final int abc_search_url_text_normal=0x7f0c0003;
    public static final int abc_search_url_text_pressed=0x7f0c0004;
    public static final int abc_search_url_text_selected=0x7f0c0005;
    public static final int abc_secondary_text_material_dark=0x7f0c00bc;
    public static final int abc_secondary_text_material_light=0x7f0c00bd;
    public static final int abc_tint_btn_checkable=0x7f0c00be;
    public static final int abc_tint_default=0x7f0c00bf;
    public static final int abc_tint_edittext=0x7f0c00c0;
    public static final int abc_tint_seek_thumb=0x7f0c00c1;
    public static final int abc_tint_spinner=0x7f0c00c2;
    public static final int abc_tint_switch_thumb=0x7f0c00c3;
    public static final int abc_tint_switch_track=0x7f0c00c4;
    /**
     * From here the values rise by one per line in name order, and the run continues past any
     * field that holds an out-of-run value. For example, callback_gray, 29 lines below with no
     * interruption between, is 0x7f0c0006 + 29 = 0x7f0c0023.
     */
    public static final int accent_material_dark=0x7f0c0006;
    public static final int accent_material_light=0x7f0c0007;
    public static final int action_bar_tittle_color_555555=0x7f0c0008;
    public static final int activity_orange=0x7f0c0009;
    public static final int appTheme=0x7f0c000a;
    public static final int app_layout_background_tint_white=0x7f0c000b;
    public static final int background_floating_material_dark=0x7f0c000c;
    public static final int background_floating_material_light=0x7f0c000d;
    public static final int background_material_dark=0x7f0c000e;
    public static final int background_material_light=0x7f0c000f;
    public static final int bg_color=0x7f0c0010;
    public static final int black=0x7f0c0011;
    public static final int black_high=0x7f0c0012;
    public static final int black_register=0x7f0c0013;
    public static final int black_standard=0x7f0c0014;
    public static final int black_text=0x7f0c0015;
    public static final int blue=0x7f0c0016;
    public static final int blueFont=0x7f0c0017;
    public static final int blue_color=0x7f0c0018;
    public static final int blue_standard=0x7f0c0019;
    public static final int bottom_bar=0x7f0c001a;
    public static final int bright_foreground_disabled_material_dark=0x7f0c001b;
    public static final int bright_foreground_disabled_material_light=0x7f0c001c;
    public static final int bright_foreground_inverse_material_dark=0x7f0c001d;
    public static final int bright_foreground_inverse_material_light=0x7f0c001e;
    public static final int bright_foreground_material_dark=0x7f0c001f;
    public static final int bright_foreground_material_light=0x7f0c0020;
    public static final int button_material_dark=0x7f0c0021;
    public static final int button_material_light=0x7f0c0022;
    public static final int callback_gray=0x7f0c0023;
    public static final int cardview_dark_background=0x7f0c0024;
    public static final int cardview_light_background=0x7f0c0025;
    public static final int cardview_shadow_end_color=0x7f0c0026;
    public static final int cardview_shadow_start_color=0x7f0c0027;
    public static final int catalog_color=0x7f0c0028;
    public static final int cc=0x7f0c0029;
    public static final int check_blue=0x7f0c002a;
    public static final int colorAccent=0x7f0c002b;
    public static final int colorPrimary=0x7f0c002c;
    public static final int colorPrimaryDark=0x7f0c002d;
    public static final int colorTheme=0x7f0c002e;
    public static final int colorThemeLight=0x7f0c002f;
    public static final int colorWhite=0x7f0c0030;
    public static final int color_devide=0x7f0c0031;
    public static final int color_gray_hint=0x7f0c0032;
    public static final int color_purple_bd6aff=0x7f0c0033;
    public static final int contents_text=0x7f0c0034;
    public static final int custom_loading_bg_off=0x7f0c0035;
    public static final int custom_loading_bg_on=0x7f0c0036;
    public static final int custom_loading_font_color=0x7f0c0037;
    public static final int custom_loading_list_explain_color=0x7f0c0038;
    public static final int dark_blue=0x7f0c0039;
    public static final int default_titleBgColor=0x7f0c003a;
    public static final int dim_foreground_disabled_material_dark=0x7f0c003b;
    public static final int dim_foreground_disabled_material_light=0x7f0c003c;
    public static final int dim_foreground_material_dark=0x7f0c003d;
    public static final int dim_foreground_material_light=0x7f0c003e;
    public static final int divider=0x7f0c003f;
    public static final int divider_list=0x7f0c0040;
    public static final int encode_view=0x7f0c0041;
    public static final int foreground_material_dark=0x7f0c0042;
    public static final int foreground_material_light=0x7f0c0043;
    public static final int full_transparent=0x7f0c0044;
    public static final int gray=0x7f0c0045;
    public static final int gray_2=0x7f0c0046;
    public static final int gray_hint=0x7f0c0047;
    public static final int gray_level_1=0x7f0c0048;
    public static final int gray_level_2=0x7f0c0049;
    public static final int gray_level_3=0x7f0c004a;
    public static final int gray_level_4=0x7f0c004b;
    public static final int gray_line_trajectoty=0x7f0c004c;
    public static final int gray_standard=0x7f0c004d;
    public static final int gray_text_color=0x7f0c004e;
    public static final int green_dark=0x7f0c004f;
    public static final int green_light=0x7f0c0050;
    public static final int green_theme=0x7f0c0051;
    public static final int grgray=0x7f0c0052;
    public static final int grren_text=0x7f0c0053;
    public static final int header=0x7f0c0054;
    public static final int help_button_view=0x7f0c0055;
    public static final int help_view=0x7f0c0056;
    public static final int high_black=0x7f0c0057;
    public static final int highlighted_text_material_dark=0x7f0c0058;
    public static final int highlighted_text_material_light=0x7f0c0059;
    public static final int home_item_color=0x7f0c005a;
    public static final int item_txt_color_normal=0x7f0c005b;
    public static final int item_txt_color_selected=0x7f0c005c;
    public static final int line_gray_1=0x7f0c005d;
    public static final int line_gray_special=0x7f0c005e;
    public static final int linear_bg_color=0x7f0c005f;
    public static final int low_black=0x7f0c0060;
    public static final int material_blue_grey_800=0x7f0c0061;
    public static final int material_blue_grey_900=0x7f0c0062;
    public static final int material_blue_grey_950=0x7f0c0063;
    public static final int material_deep_teal_200=0x7f0c0064;
    public static final int material_deep_teal_500=0x7f0c0065;
    public static final int material_grey_100=0x7f0c0066;
    public static final int material_grey_300=0x7f0c0067;
    /**
     * String order, not numeric order, puts material_grey_50 after material_grey_300 because the
     * character 5 sorts after 3. The value still follows the line above by one, 0x7f0c0067 then
     * 0x7f0c0068, so the number in a name has no bearing on the field's value.
     */
    public static final int material_grey_50=0x7f0c0068;
    public static final int material_grey_600=0x7f0c0069;
    public static final int material_grey_800=0x7f0c006a;
    public static final int material_grey_850=0x7f0c006b;
    public static final int material_grey_900=0x7f0c006c;
    /**
     * This field holds the lowest value in the class, 0x7f0c0000, although its name sorts far
     * down. The run resumes on the next line at 0x7f0c006d, one past material_grey_900, as though
     * this line were absent.
     */
    public static final int notification_action_color_filter=0x7f0c0000;
    public static final int notification_icon_bg_color=0x7f0c006d;
    public static final int notification_material_background_media_default_color=0x7f0c006e;
    public static final int orange=0x7f0c006f;
    public static final int orange_login=0x7f0c0070;
    public static final int pager_bg=0x7f0c0071;
    public static final int possible_result_points=0x7f0c0072;
    public static final int primary_dark_material_dark=0x7f0c0073;
    public static final int primary_dark_material_light=0x7f0c0074;
    public static final int primary_material_dark=0x7f0c0075;
    public static final int primary_material_light=0x7f0c0076;
    public static final int primary_text_default_material_dark=0x7f0c0077;
    public static final int primary_text_default_material_light=0x7f0c0078;
    public static final int primary_text_disabled_material_dark=0x7f0c0079;
    public static final int primary_text_disabled_material_light=0x7f0c007a;
    public static final int province_line_border=0x7f0c007b;
    public static final int red=0x7f0c007c;
    public static final int result_image_border=0x7f0c007d;
    public static final int result_minor_text=0x7f0c007e;
    public static final int result_points=0x7f0c007f;
    public static final int result_text=0x7f0c0080;
    public static final int result_view=0x7f0c0081;
    public static final int ripple_material_dark=0x7f0c0082;
    public static final int ripple_material_light=0x7f0c0083;
    public static final int sbc_header_text=0x7f0c0084;
    public static final int sbc_header_view=0x7f0c0085;
    public static final int sbc_layout_view=0x7f0c0086;
    public static final int sbc_list_item=0x7f0c0087;
    public static final int sbc_page_number_text=0x7f0c0088;
    public static final int sbc_snippet_text=0x7f0c0089;
    public static final int secondary_text_default_material_dark=0x7f0c008a;
    public static final int secondary_text_default_material_light=0x7f0c008b;
    public static final int secondary_text_disabled_material_dark=0x7f0c008c;
    public static final int secondary_text_disabled_material_light=0x7f0c008d;
    public static final int selBule=0x7f0c008e;
    public static final int share_text=0x7f0c008f;
    public static final int share_view=0x7f0c0090;
    public static final int silvery_white=0x7f0c0091;
    public static final int special=0x7f0c0092;
    public static final int standard=0x7f0c0093;
    public static final int status_text=0x7f0c0094;
    public static final int status_view=0x7f0c0095;
    public static final int switch_thumb_disabled_material_dark=0x7f0c0096;
    public static final int switch_thumb_disabled_material_light=0x7f0c0097;
    /**
     * switch_thumb_material_dark and switch_thumb_material_light hold the two highest values,
     * 0x7f0c00c5 and 0x7f0c00c6, while the other switch_thumb_ pairs stay in the main run at
     * 0x7f0c0096 to 0x7f0c0099. In decimal, 0x7f0c00c6 is 2130706432 + 786432 + 198 = 2131493062,
     * below Integer.MAX_VALUE, so every value here is a positive int.
     */
    public static final int switch_thumb_material_dark=0x7f0c00c5;
    public static final int switch_thumb_material_light=0x7f0c00c6;
    public static final int switch_thumb_normal_material_dark=0x7f0c0098;
    public static final int switch_thumb_normal_material_light=0x7f0c0099;
    public static final int textBlack=0x7f0c009a;
    public static final int text_color_normal=0x7f0c009b;
    public static final int text_color_title=0x7f0c009c;
    public static final int theme=0x7f0c009d;
    public static final int theme_blue=0x7f0c009e;
    public static final int time_picker_dialog_boundry_color=0x7f0c009f;
    public static final int tiny_white=0x7f0c00a0;
    public static final int title_bg=0x7f0c00a1;
    public static final int title_text_color=0x7f0c00a2;
    public static final int title_white=0x7f0c00a3;
    public static final int topbar_bg=0x7f0c00a4;
    public static final int translucent=0x7f0c00a5;
    public static final int transparent=0x7f0c00a6;
    public static final int tv_orange=0x7f0c00a7;
    public static final int tv_red=0x7f0c00a8;
    public static final int viewfinder_frame=0x7f0c00a9;
    public static final int viewfinder_laser=0x7f0c00aa;
    public static final int viewfinder_mask=0x7f0c00ab;
    public static final int welcome_black=0x7f0c00ac;
    public static final int white=0x7f0c00ad;
    public static final int yellow=0x7f0c00ae;
    /**
     * The main run ends at 0x7f0c00af. Adding the 21 abc_ values from 0x7f0c00b0 to 0x7f0c00c4,
     * the two switch_thumb_material values and the low strays gives 199 values with no repeats,
     * filling every lower half from 0x0000 to 0x00c6 without a gap.
     */
    public static final int yellow_text=0x7f0c00af;
    
    /**
     * The only member is this public, empty constructor. Since every field is static, an instance
     * carries no state, and any field reads the same through the class name, for example
     * R$color.red, which is 0x7f0c007c.
     */
    public R$color() {
        super();
    }
}
