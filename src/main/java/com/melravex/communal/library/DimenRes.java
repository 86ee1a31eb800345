/*
 * Maps each dimension name to a fixed int value through public static final fields read by class
 * name, with no methods or instance state. Almost every field is initialized at its declaration
 * and so is a compile-time constant that javac copies into reading classes. Two fields,
 * guide_point_bulk and pop_top_listview_item_height, are blank finals filled in by the static
 * initializer at the end. Values stay fixed once class initialization finishes.
 */
package com.melravex.communal.library;

/**
 * Declared final, so it cannot be subclassed; Java still supplies a public no-argument
 * constructor, but every field is static, so an instance adds nothing.
 */
public final class DimenRes {

	/**
	 * Initialized at its declaration, so it is a compile-time constant: a class reading
	 * abc_action_bar_content_inset_material gets 2131296268 copied into its own bytecode, and a
	 * change here reaches that class only after it is recompiled. It may also appear as a switch
	 * case label.
	 */
	public static final int abc_action_bar_content_inset_material = 2131296268;
	public static final int abc_action_bar_content_inset_with_nav = 2131296269;
	public static final int abc_action_bar_default_height_material = 2131296257;
	public static final int abc_action_bar_default_padding_end_material = 2131296270;
	public static final int abc_action_bar_default_padding_start_material = 2131296271;
	public static final int abc_action_bar_elevation_material = 2131296277;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131296278;
	public static final int abc_action_bar_overflow_padding_end_material = 2131296279;
	public static final int abc_action_bar_overflow_padding_start_material = 2131296280;
	public static final int abc_action_bar_progress_bar_size = 2131296258;
	public static final int abc_action_bar_stacked_max_height = 2131296281;
	public static final int abc_action_bar_stacked_tab_max_width = 2131296282;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296283;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131296284;
	public static final int abc_action_button_min_height_material = 2131296285;
	public static final int abc_action_button_min_width_material = 2131296286;
	public static final int abc_action_button_min_width_overflow_material = 2131296287;
	/**
	 * Holds 2131296256, the lowest value in this class, though it is declared mid-list; field
	 * order says nothing about value order, so look values up by name only.
	 */
	public static final int abc_alert_dialog_button_bar_height = 2131296256;
	public static final int abc_button_inset_horizontal_material = 2131296288;
	public static final int abc_button_inset_vertical_material = 2131296289;
	public static final int abc_button_padding_horizontal_material = 2131296290;
	public static final int abc_button_padding_vertical_material = 2131296291;
	public static final int abc_cascading_menus_min_smallest_width = 2131296292;
	public static final int abc_config_prefDialogWidth = 2131296261;
	public static final int abc_control_corner_material = 2131296293;
	public static final int abc_control_inset_material = 2131296294;
	public static final int abc_control_padding_material = 2131296295;
	public static final int abc_dialog_fixed_height_major = 2131296262;
	public static final int abc_dialog_fixed_height_minor = 2131296263;
	public static final int abc_dialog_fixed_width_major = 2131296264;
	public static final int abc_dialog_fixed_width_minor = 2131296265;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131296296;
	public static final int abc_dialog_list_padding_top_no_title = 2131296297;
	public static final int abc_dialog_min_width_major = 2131296266;
	public static final int abc_dialog_min_width_minor = 2131296267;
	public static final int abc_dialog_padding_material = 2131296298;
	public static final int abc_dialog_padding_top_material = 2131296299;
	public static final int abc_dialog_title_divider_material = 2131296300;
	public static final int abc_disabled_alpha_material_dark = 2131296301;
	public static final int abc_disabled_alpha_material_light = 2131296302;
	public static final int abc_dropdownitem_icon_width = 2131296303;
	public static final int abc_dropdownitem_text_padding_left = 2131296304;
	public static final int abc_dropdownitem_text_padding_right = 2131296305;
	public static final int abc_edit_text_inset_bottom_material = 2131296306;
	public static final int abc_edit_text_inset_horizontal_material = 2131296307;
	public static final int abc_edit_text_inset_top_material = 2131296308;
	public static final int abc_floating_window_z = 2131296309;
	public static final int abc_list_item_padding_horizontal_material = 2131296310;
	public static final int abc_panel_menu_list_width = 2131296311;
	public static final int abc_progress_bar_height_material = 2131296312;
	public static final int abc_search_view_preferred_height = 2131296313;
	public static final int abc_search_view_preferred_width = 2131296314;
	public static final int abc_seekbar_track_background_height_material = 2131296315;
	public static final int abc_seekbar_track_progress_height_material = 2131296316;
	public static final int abc_select_dialog_padding_start_material = 2131296317;
	public static final int abc_switch_padding = 2131296273;
	public static final int abc_text_size_body_1_material = 2131296318;
	public static final int abc_text_size_body_2_material = 2131296319;
	public static final int abc_text_size_button_material = 2131296320;
	public static final int abc_text_size_caption_material = 2131296321;
	public static final int abc_text_size_display_1_material = 2131296322;
	public static final int abc_text_size_display_2_material = 2131296323;
	public static final int abc_text_size_display_3_material = 2131296324;
	public static final int abc_text_size_display_4_material = 2131296325;
	public static final int abc_text_size_headline_material = 2131296326;
	public static final int abc_text_size_large_material = 2131296327;
	public static final int abc_text_size_medium_material = 2131296328;
	public static final int abc_text_size_menu_header_material = 2131296329;
	public static final int abc_text_size_menu_material = 2131296330;
	public static final int abc_text_size_small_material = 2131296331;
	public static final int abc_text_size_subhead_material = 2131296332;
	public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
	public static final int abc_text_size_title_material = 2131296333;
	public static final int abc_text_size_title_material_toolbar = 2131296260;
	public static final int cardview_compat_inset_shadow = 2131296334;
	public static final int cardview_default_elevation = 2131296335;
	public static final int cardview_default_radius = 2131296336;
	public static final int commen_With_Height7_5 = 2131296342;
	public static final int disabled_alpha_material_dark = 2131296346;
	public static final int disabled_alpha_material_light = 2131296347;
	/**
	 * Declared without an initializer, so it is a blank final that the static block must assign
	 * exactly once, or the class fails to compile. Its value is read at run time rather than
	 * inlined, so it cannot be a switch case label or annotation value, and a change to it needs
	 * only this class recompiled.
	 */
	public static final int guide_point_bulk;
	public static final int highlight_alpha_material_colored = 2131296352;
	public static final int highlight_alpha_material_dark = 2131296353;
	public static final int highlight_alpha_material_light = 2131296354;
	public static final int hint_alpha_material_dark = 2131296355;
	public static final int hint_alpha_material_light = 2131296356;
	public static final int hint_pressed_alpha_material_dark = 2131296357;
	public static final int hint_pressed_alpha_material_light = 2131296358;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296359;
	public static final int notification_action_icon_size = 2131296361;
	public static final int notification_action_text_size = 2131296362;
	public static final int notification_big_circle_margin = 2131296363;
	public static final int notification_content_margin_start = 2131296274;
	public static final int notification_large_icon_height = 2131296364;
	public static final int notification_large_icon_width = 2131296365;
	public static final int notification_main_column_padding_top = 2131296275;
	public static final int notification_media_narrow_margin = 2131296276;
	public static final int notification_right_icon_size = 2131296366;
	public static final int notification_right_side_padding_top = 2131296272;
	public static final int notification_small_icon_background_padding = 2131296367;
	public static final int notification_small_icon_size_as_large = 2131296368;
	public static final int notification_subtext_size = 2131296369;
	public static final int notification_top_pad = 2131296370;
	public static final int notification_top_pad_large_text = 2131296371;
	/**
	 * Blank final like guide_point_bulk; its value 2131296372 comes from the static block.
	 */
	public static final int pop_top_listview_item_height;

	/**
	 * 标准文字大小
     */
	public static final int standardTextSize = 2131296374;

	static {
		// Runs once, at first initialization of the class, and assigns both blank finals declared
		// above; these assignments cannot move elsewhere, since a blank static final may be set
		// only in a static initializer of its own class.
		guide_point_bulk = 2131296348;
		pop_top_listview_item_height = 2131296372;
	}
}
