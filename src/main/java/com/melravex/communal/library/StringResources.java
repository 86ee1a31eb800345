/*
 * Holds one int constant per string name used by this library, with no logic beyond declaring
 * them. Fields with inline literals are constant expressions copied into every class that reads
 * them; the blank finals get their values in the static block, which runs once on class
 * initialization. Several names differ only by a trailing underscore or a spelling, and each such
 * pair holds distinct values, so the exact name matters.
 */
package com.melravex.communal.library;

/** Convenience class that holds all string resource ids used by this library. */
public final class StringResources {
    /**
     * A constant expression: callers hold their own copy of 2131165333 from the time they were
     * compiled, and may use it as a switch case label.
     */
    public static final int _hint_ = 2131165333;
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    public static final int abc_font_family_body_1_material = 2131165337;
    public static final int abc_font_family_body_2_material = 2131165338;
    public static final int abc_font_family_button_material = 2131165339;
    public static final int abc_font_family_caption_material = 2131165340;
    public static final int abc_font_family_display_1_material = 2131165341;
    public static final int abc_font_family_display_2_material = 2131165342;
    public static final int abc_font_family_display_3_material = 2131165343;
    public static final int abc_font_family_display_4_material = 2131165344;
    public static final int abc_font_family_headline_material = 2131165345;
    public static final int abc_font_family_menu_material = 2131165346;
    public static final int abc_font_family_subhead_material = 2131165347;
    public static final int abc_font_family_title_material = 2131165348;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with = 2131165200;
    public static final int abc_shareactionprovider_share_with_application = 2131165201;
    public static final int abc_toolbar_collapse_description = 2131165202;
    /**
     * A blank final, assigned 2131165369 in the static block; it cannot label a switch case, and
     * callers read it at run time.
     */
    public static final int all_photos;
    public static final int app_name;
    public static final int c = 2131165403;
    public static final int cancel = 2131165404;
    /**
     * cancel (inline, 2131165404) and cancel_ (static block, 2131165405) are distinct adjacent
     * values. So are hot_ and hot_city (2131165528, 2131165529) and recently_use and recenty_
     * (2131165617, 2131165618).
     */
    public static final int cancel_;
    public static final int check_network = 2131165410;
    public static final int check_version_download_failed;
    public static final int check_version_force_update;
    public static final int check_version_hint1;
    public static final int check_version_is_the_very_latest = 2131165414;
    public static final int check_version_time_hint1;
    public static final int check_version_time_hint2;
    public static final int check_version_update;
    public static final int check_version_updating;
    public static final int chose_time = 2131165419;
    public static final int chose_tomorow_time = 2131165420;
    public static final int city_list = 2131165421;
    public static final int commit;
    public static final int complete;
    public static final int confirm = 2131165433;
    /**
     * The cube_ptr ids run from 2131165320 to 2131165328. Only cube_ptr_pull_down (2131165323) is
     * inline; the other eight are set in the static block.
     */
    public static final int cube_ptr_hours_ago;
    public static final int cube_ptr_last_update;
    public static final int cube_ptr_minutes_ago;
    public static final int cube_ptr_pull_down = 2131165323;
    public static final int cube_ptr_pull_down_to_refresh;
    public static final int cube_ptr_refresh_complete;
    public static final int cube_ptr_refreshing;
    public static final int cube_ptr_release_to_refresh;
    public static final int cube_ptr_seconds_ago;
    public static final int current_city = 2131165436;
    public static final int got_it = 2131165520;
    public static final int hello_blank_fragment = 2131165526;
    public static final int hint;
    public static final int hot_;
    public static final int hot_city;
    /**
     * Shares its simple name with IdResources.hour (2131558934) but holds 2131165530. Statically
     * importing both classes makes an unqualified hour ambiguous.
     */
    public static final int hour = 2131165530;
    public static final int is_loading;
    public static final int lib_commit;
    public static final int limit_quantitiy;
    public static final int loading;
    public static final int loading_title;
    public static final int minute = 2131165564;
    public static final int no_content_hint = 2131165583;
    public static final int no_photos;
    public static final int no_sd_card;
    public static final int ok = 2131165589;
    public static final int order_list_network_error;
    public static final int photo = 2131165599;
    public static final int recently_use;
    public static final int recenty_;
    public static final int refreshing;
    public static final int reload = 2131165636;
    public static final int search_for_city = 2131165677;
    /**
     * search_menu_title (2131165203) and status_bar_notification_info_overflow (2131165204) follow
     * straight after the abc_ ids that end with abc_toolbar_collapse_description at 2131165202.
     * The abc_font_family ids instead sit at 2131165337 to 2131165348.
     */
    public static final int search_menu_title = 2131165203;
    public static final int start_use = 2131165704;
    public static final int status_bar_notification_info_overflow = 2131165204;
    public static final int take_photo;
    public static final int time_cancel = 2131165706;
    public static final int time_commit = 2131165707;
    public static final int time_commit_2_0 = 2131165708;

    static {
        // Each blank final above must be assigned exactly once here for the class to compile. The
        // literals do not depend on one another, so their order is free.
        all_photos = 2131165369;
        app_name = 2131165370;
        cancel_ = 2131165405;
        check_version_download_failed = 2131165411;
        check_version_force_update = 2131165412;
        check_version_hint1 = 2131165413;
        check_version_time_hint1 = 2131165415;
        check_version_time_hint2 = 2131165416;
        check_version_update = 2131165417;
        check_version_updating = 2131165418;
        commit = 2131165425;
        complete = 2131165432;
        cube_ptr_hours_ago = 2131165320;
        cube_ptr_last_update = 2131165321;
        cube_ptr_minutes_ago = 2131165322;
        cube_ptr_pull_down_to_refresh = 2131165324;
        cube_ptr_refresh_complete = 2131165325;
        cube_ptr_refreshing = 2131165326;
        cube_ptr_release_to_refresh = 2131165327;
        cube_ptr_seconds_ago = 2131165328;
        hint = 2131165527;
        hot_ = 2131165528;
        hot_city = 2131165529;
        is_loading = 2131165545;
        lib_commit = 2131165546;
        limit_quantitiy = 2131165548;
        loading = 2131165549;
        loading_title = 2131165550;
        no_photos = 2131165585;
        no_sd_card = 2131165586;
        order_list_network_error = 2131165590;
        recently_use = 2131165617;
        recenty_ = 2131165618;
        refreshing = 2131165634;
        // take_photo is 2131165705, between start_use at 2131165704 and time_cancel at 2131165706,
        // which are both inline.
        take_photo = 2131165705;
    }
}
