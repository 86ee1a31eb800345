/*
 * Maps each color name to a fixed int value, all kept as public static final fields so any code
 * can read them through the class name without an instance. Most fields get their value from an
 * initializer at the declaration, which makes them compile-time constants. Eleven are blank finals
 * that get their value only in the static initializer at the end of the class. Nothing here
 * changes after class initialization, and with no methods the class is only a table of named
 * values.
 */
package com.melravex.communal.library;

/**
 * Declared final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, though every field is static and an instance gives access to nothing extra.
 */
public final class ColorRes {

	/**
	 * A field with a constant initializer like this one is a compile-time constant: javac copies
	 * the value 2131492865 into every class that reads GreyWhite_has_alpha, so changing it here
	 * has no effect on those classes until they are recompiled too. Such fields may also be used
	 * as switch case labels and in annotation values.
	 */
	public static final int GreyWhite_has_alpha = 2131492865;
	public static final int abc_background_cache_hint_selector_material_dark = 2131493040;
	public static final int abc_background_cache_hint_selector_material_light = 2131493041;
	public static final int abc_btn_colored_borderless_text_material = 2131493042;
	public static final int abc_btn_colored_text_material = 2131493043;
	public static final int abc_color_highlight_material = 2131493044;
	public static final int abc_hint_foreground_material_dark = 2131493045;
	public static final int abc_hint_foreground_material_light = 2131493046;
	/**
	 * Values do not follow declaration order: this one is 2131492866 while its neighbours sit near
	 * 2131493045, so code must look values up by name and must not rely on ordering or ranges
	 * between fields.
	 */
	public static final int abc_input_method_navigation_guard = 2131492866;
	public static final int abc_primary_text_disable_only_material_dark = 2131493047;
	public static final int abc_primary_text_disable_only_material_light = 2131493048;
	public static final int abc_primary_text_material_dark = 2131493049;
	public static final int abc_primary_text_material_light = 2131493050;
	public static final int abc_search_url_text = 2131493051;
	public static final int abc_search_url_text_normal = 2131492867;
	public static final int abc_search_url_text_pressed = 2131492868;
	public static final int abc_search_url_text_selected = 2131492869;
	public static final int abc_secondary_text_material_dark = 2131493052;
	public static final int abc_secondary_text_material_light = 2131493053;
	public static final int abc_tint_btn_checkable = 2131493054;
	public static final int abc_tint_default = 2131493055;
	public static final int abc_tint_edittext = 2131493056;
	public static final int abc_tint_seek_thumb = 2131493057;
	public static final int abc_tint_spinner = 2131493058;
	public static final int abc_tint_switch_thumb = 2131493059;
	public static final int abc_tint_switch_track = 2131493060;
	public static final int accent_material_dark = 2131492870;
	public static final int accent_material_light = 2131492871;
	public static final int action_bar_tittle_color_555555 = 2131492872;
	public static final int app_layout_background_tint_white = 2131492875;
	public static final int background_floating_material_dark = 2131492876;
	public static final int background_floating_material_light = 2131492877;
	public static final int background_material_dark = 2131492878;
	public static final int background_material_light = 2131492879;
	public static final int bg_color = 2131492880;
	public static final int black = 2131492881;
	/**
	 * Declared without an initializer, so it is a blank final that Java requires the static block
	 * below to assign exactly once; deleting that assignment, or adding a second, stops the class
	 * from compiling. Because its value is not a compile-time constant, readers load it at run
	 * time and it cannot serve as a switch case label or annotation value, unlike the initialized
	 * fields.
	 */
	public static final int blue;
	public static final int blue_color;
	public static final int bottom_bar;
	public static final int bright_foreground_disabled_material_dark = 2131492891;
	public static final int bright_foreground_disabled_material_light = 2131492892;
	public static final int bright_foreground_inverse_material_dark = 2131492893;
	public static final int bright_foreground_inverse_material_light = 2131492894;
	public static final int bright_foreground_material_dark = 2131492895;
	public static final int bright_foreground_material_light = 2131492896;
	public static final int button_material_dark = 2131492897;
	public static final int button_material_light = 2131492898;
	public static final int cardview_dark_background = 2131492900;
	public static final int cardview_light_background = 2131492901;
	public static final int cardview_shadow_end_color = 2131492902;
	public static final int cardview_shadow_start_color = 2131492903;
	public static final int catalog_color = 2131492904;
	public static final int cc = 2131492905;
	public static final int color_purple_bd6aff = 2131492915;
	public static final int contents_text = 2131492916;
	/**
	 * The four custom_loading fields are likewise blank finals; the static block gives them
	 * 2131492917 through 2131492920 in declaration order.
	 */
	public static final int custom_loading_bg_off;
	public static final int custom_loading_bg_on;
	public static final int custom_loading_font_color;
	public static final int custom_loading_list_explain_color;
	public static final int default_titleBgColor = 2131492922;
	public static final int dim_foreground_disabled_material_dark = 2131492923;
	public static final int dim_foreground_disabled_material_light = 2131492924;
	public static final int dim_foreground_material_dark = 2131492925;
	public static final int dim_foreground_material_light = 2131492926;
	public static final int divider_list = 2131492928;
	public static final int encode_view = 2131492929;
	public static final int foreground_material_dark = 2131492930;
	public static final int foreground_material_light = 2131492931;
	public static final int gray = 2131492933;
	public static final int gray_2 = 2131492934;
	public static final int gray_text_color = 2131492942;
	public static final int grgray = 2131492946;
	public static final int header = 2131492948;
	public static final int help_button_view = 2131492949;
	public static final int help_view = 2131492950;
	public static final int highlighted_text_material_dark = 2131492952;
	public static final int highlighted_text_material_light = 2131492953;
	/**
	 * Both item_txt_color fields are blank finals set to 2131492955 and 2131492956 in the static
	 * block, so a switch cannot use them as case labels.
	 */
	public static final int item_txt_color_normal;
	public static final int item_txt_color_selected;
	public static final int material_blue_grey_800 = 2131492961;
	public static final int material_blue_grey_900 = 2131492962;
	public static final int material_blue_grey_950 = 2131492963;
	public static final int material_deep_teal_200 = 2131492964;
	public static final int material_deep_teal_500 = 2131492965;
	public static final int material_grey_100 = 2131492966;
	public static final int material_grey_300 = 2131492967;
	public static final int material_grey_50 = 2131492968;
	public static final int material_grey_600 = 2131492969;
	public static final int material_grey_800 = 2131492970;
	public static final int material_grey_850 = 2131492971;
	public static final int material_grey_900 = 2131492972;
	public static final int notification_action_color_filter = 2131492864;
	public static final int notification_icon_bg_color = 2131492973;
	public static final int notification_material_background_media_default_color = 2131492974;
	public static final int possible_result_points = 2131492978;
	public static final int primary_dark_material_dark = 2131492979;
	public static final int primary_dark_material_light = 2131492980;
	public static final int primary_material_dark = 2131492981;
	public static final int primary_material_light = 2131492982;
	public static final int primary_text_default_material_dark = 2131492983;
	public static final int primary_text_default_material_light = 2131492984;
	public static final int primary_text_disabled_material_dark = 2131492985;
	public static final int primary_text_disabled_material_light = 2131492986;
	/**
	 * Blank final, assigned 2131492987 in the static block.
	 */
	public static final int province_line_border;
	public static final int result_image_border = 2131492989;
	public static final int result_minor_text = 2131492990;
	public static final int result_points = 2131492991;
	public static final int result_text = 2131492992;
	public static final int result_view = 2131492993;
	public static final int ripple_material_dark = 2131492994;
	public static final int ripple_material_light = 2131492995;
	public static final int sbc_header_text = 2131492996;
	public static final int sbc_header_view = 2131492997;
	public static final int sbc_layout_view = 2131492998;
	public static final int sbc_list_item = 2131492999;
	public static final int sbc_page_number_text = 2131493000;
	public static final int sbc_snippet_text = 2131493001;
	public static final int secondary_text_default_material_dark = 2131493002;
	public static final int secondary_text_default_material_light = 2131493003;
	public static final int secondary_text_disabled_material_dark = 2131493004;
	public static final int secondary_text_disabled_material_light = 2131493005;
	public static final int share_text = 2131493007;
	public static final int share_view = 2131493008;
	public static final int status_text = 2131493012;
	public static final int status_view = 2131493013;
	public static final int switch_thumb_disabled_material_dark = 2131493014;
	public static final int switch_thumb_disabled_material_light = 2131493015;
	public static final int switch_thumb_material_dark = 2131493061;
	public static final int switch_thumb_material_light = 2131493062;
	public static final int switch_thumb_normal_material_dark = 2131493016;
	public static final int switch_thumb_normal_material_light = 2131493017;
	/**
	 * Blank final whose value 2131493021 comes from the static block, so a change there reaches
	 * readers after recompiling only this class, unlike the initialized fields.
	 */
	public static final int theme;
	public static final int theme_blue = 2131493022;
	public static final int time_picker_dialog_boundry_color = 2131493023;
	public static final int tiny_white = 2131493024;
	public static final int title_text_color = 2131493026;
	public static final int transparent = 2131493030;
	public static final int viewfinder_frame = 2131493033;
	public static final int viewfinder_laser = 2131493034;
	public static final int viewfinder_mask = 2131493035;
	public static final int white = 2131493037;

	static {
		// Runs once, when the class is first initialized, and assigns the eleven blank finals
		// declared above; every other field already holds its value. The assignments must stay in
		// this block, since a blank static final may be assigned only in a static initializer of
		// its own class.
		blue = 2131492886;
		blue_color = 2131492888;
		bottom_bar = 2131492890;
		custom_loading_bg_off = 2131492917;
		custom_loading_bg_on = 2131492918;
		custom_loading_font_color = 2131492919;
		custom_loading_list_explain_color = 2131492920;
		item_txt_color_normal = 2131492955;
		item_txt_color_selected = 2131492956;
		province_line_border = 2131492987;
		theme = 2131493021;
	}
}
