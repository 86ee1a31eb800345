/*
 * Holds the int ids this library's code refers to by name, one field each, with no logic beyond
 * declaring them. Most fields carry their literal in the declaration and are constant expressions,
 * which are copied into every class that reads them. The rest are blank finals filled in by the
 * static block at the end. That block runs once when the class is first initialized, so reads of
 * those fields go through this class at run time. Either way a field has the same value once read.
 * All values fall between 2131558400 and 2131558938, a band apart from the drawable and string
 * constants.
 */
package com.melravex.communal.library;

/** Convenience class that holds all resource ids used by this library. */
public final class IdResources {
    /**
     * Declared with its literal, so it is a constant expression. A caller's switch can use it as a
     * case label, and 2131558885 is copied into callers, which keep the old number after an edit
     * here until they are recompiled.
     */
    public static final int action0 = 2131558885;
    public static final int action_bar = 2131558492;
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558491;
    public static final int action_bar_root = 2131558487;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558458;
    public static final int action_bar_title = 2131558457;
    public static final int action_container = 2131558882;
    public static final int action_context_bar = 2131558493;
    public static final int action_divider = 2131558889;
    public static final int action_image = 2131558883;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558489;
    public static final int action_mode_bar_stub = 2131558488;
    public static final int action_mode_close_button = 2131558459;
    public static final int action_text = 2131558884;
    public static final int actions = 2131558898;
    public static final int activity_chooser_view_content = 2131558460;
    public static final int add = 2131558435;
    public static final int alertTitle = 2131558480;
    /**
     * always, collapseActionView, ifRoom, never and withText take the adjacent values 2131558448
     * to 2131558452; nothing in this class ties them together beyond that.
     */
    public static final int always = 2131558448;
    public static final int auto_focus = 2131558404;
    public static final int beginning = 2131558445;
    public static final int bottom = 2131558455;
    public static final int btnLayout = 2131558799;
    public static final int btnLayout_above = 2131558798;
    public static final int btn_cancel = 2131558788;
    public static final int btn_commit = 2131558513;
    /**
     * A blank final, assigned 2131558576 in the static block; the first read of it makes the JVM
     * initialize IdResources. Because it is not a constant expression it cannot label a switch
     * case, unlike the inline btn_submmit just below it.
     */
    public static final int btn_guide_start_experience;
    public static final int btn_submmit = 2131558923;
    public static final int buttonPanel = 2131558467;
    public static final int cancel_action = 2131558886;
    public static final int catalog;
    public static final int check_down_id1;
    public static final int checkbox = 2131558483;
    public static final int chronometer = 2131558894;
    public static final int collapseActionView = 2131558449;
    public static final int contentPanel = 2131558470;
    public static final int custom = 2131558477;
    public static final int customPanel = 2131558476;
    public static final int dailog_list = 2131558797;
    public static final int day = 2131558938;
    public static final int decode = 2131558406;
    public static final int decode_failed = 2131558407;
    public static final int decode_succeeded = 2131558408;
    public static final int decor_content_parent = 2131558490;
    public static final int default_activity_button = 2131558463;
    /**
     * The dialog ids mix both forms. dialogInput, dialogMainIcon and dialogRoot carry inline
     * literals, while dialog, dialogText, dialogTitle and the button and line ids are set in the
     * static block. Both forms give the same value at run time and differ only in copying into
     * callers and in switch use.
     */
    public static final int dialog;
    public static final int dialogBottomLine;
    public static final int dialogBtnLine;
    public static final int dialogContentView;
    public static final int dialogInput = 2131558767;
    /**
     * dialogContentView, dialogLeftBtn, dialogBtnLine, dialogRightBtn and dialogBottomLine hold
     * the consecutive values 2131558780 to 2131558784, in that order.
     */
    public static final int dialogLeftBtn;
    public static final int dialogMainIcon = 2131558875;
    public static final int dialogRightBtn;
    public static final int dialogRoot = 2131558769;
    public static final int dialogText;
    public static final int dialogTitle;
    public static final int dialog_check;
    public static final int dialog_content;
    public static final int disableHome = 2131558428;
    public static final int dotLayout = 2131558861;
    public static final int edit_query = 2131558494;
    public static final int encode_failed = 2131558409;
    public static final int encode_succeeded = 2131558410;
    public static final int end = 2131558446;
    public static final int end_padder = 2131558903;
    public static final int expand_activities_button = 2131558461;
    public static final int expanded_menu = 2131558482;
    public static final int filter_edit;
    public static final int fl_home_page = 2131558859;
    public static final int fl_root;
    public static final int fl_zxing_container = 2131558748;
    public static final int grid_image;
    public static final int grid_img;
    public static final int grid_item_layout = 2131558845;
    public static final int gridview;
    public static final int gv_photo_imgs;
    public static final int home = 2131558411;
    public static final int homeAsUp = 2131558429;
    /**
     * Shares its simple name with StringResources.hour, whose value 2131165530 differs from this
     * 2131558934. Statically importing both classes' members makes an unqualified hour ambiguous,
     * so name the class when using it.
     */
    public static final int hour = 2131558934;
    public static final int icon = 2131558465;
    public static final int icon_group = 2131558899;
    public static final int ifRoom = 2131558450;
    public static final int image;
    public static final int img_smile;
    public static final int info = 2131558895;
    public static final int invisible = 2131558453;
    public static final int item_touch_helper_previous_elevation = 2131558412;
    public static final int iv_error;
    public static final int iv_image;
    public static final int iv_item_photo_myimage_view;
    public static final int iv_slide;
    public static final int launch_product_query = 2131558413;
    public static final int layout_content = 2131558854;
    public static final int line1 = 2131558900;
    public static final int line3 = 2131558902;
    public static final int listMode = 2131558425;
    public static final int list_item = 2131558464;
    public static final int listview;
    public static final int ll_action_view_root;
    public static final int ll_activity_root = 2131558525;
    public static final int ll_bottom;
    public static final int ll_citys;
    public static final int ll_constact = 2131558874;
    public static final int ll_current_city_view = 2131558516;
    public static final int ll_error;
    public static final int ll_guide_point_group;
    public static final int ll_head_container;
    public static final int ll_jump;
    public static final int ll_loading;
    public static final int ll_nocontent;
    public static final int ll_pickers = 2131558924;
    public static final int ll_text = 2131558878;
    public static final int ll_time_picker_view = 2131558787;
    public static final int ll_title;
    public static final int ll_top;
    public static final int loadingTv;
    public static final int loading_view;
    public static final int lv_photo_groups;
    public static final int lv_zone;
    public static final int media_actions = 2131558888;
    public static final int middle = 2131558447;
    /**
     * hour, min, year, month and day take the adjacent values 2131558934 through 2131558938, in
     * that order. StringResources has minute rather than min, so the two classes do not share this
     * name.
     */
    public static final int min = 2131558935;
    public static final int month = 2131558937;
    public static final int multiply = 2131558436;
    public static final int never = 2131558451;
    public static final int no_content_layout = 2131558749;
    public static final int none = 2131558430;
    public static final int normal = 2131558426;
    public static final int notification_background = 2131558896;
    public static final int notification_main_column = 2131558891;
    public static final int notification_main_column_container = 2131558890;
    public static final int parentPanel = 2131558469;
    /**
     * popBtn, popBtn2 and popBtn3 are static-block values (2131558913, 2131558915, 2131558919)
     * that sit among the inline pop_top_* ids. For example, pop_top_text1 is 2131558914, one above
     * popBtn.
     */
    public static final int popBtn;
    public static final int popBtn2;
    public static final int popBtn3;
    public static final int pop_item_layout = 2131558836;
    public static final int pop_item_pic;
    public static final int pop_item_text;
    public static final int pop_top_dvider = 2131558918;
    public static final int pop_top_img2 = 2131558917;
    public static final int pop_top_img3 = 2131558921;
    public static final int pop_top_text1 = 2131558914;
    public static final int pop_top_text2 = 2131558916;
    public static final int pop_top_text3 = 2131558920;
    public static final int preview_view = 2131558803;
    public static final int produc_adv_recommend_img = 2131558867;
    public static final int progress_circular = 2131558415;
    public static final int progress_horizontal = 2131558416;
    /**
     * Of the five ptr_classic_header_rotate_view ids, only header_text has an inline literal
     * (2131558761). The view, last_update, title and progressbar ids are set in the static block
     * to 2131558764, 2131558763, 2131558762 and 2131558765.
     */
    public static final int ptr_classic_header_rotate_view;
    public static final int ptr_classic_header_rotate_view_header_last_update;
    public static final int ptr_classic_header_rotate_view_header_text = 2131558761;
    public static final int ptr_classic_header_rotate_view_header_title;
    public static final int ptr_classic_header_rotate_view_progressbar;
    public static final int quit = 2131558417;
    public static final int radio = 2131558485;
    public static final int ratingBar_rating_average;
    public static final int rbtn;
    public static final int recyclerView;
    public static final int restart_preview = 2131558418;
    public static final int return_scan_result = 2131558419;
    public static final int right_icon = 2131558897;
    public static final int right_side = 2131558892;
    public static final int rl_canvers = 2131558774;
    public static final int rl_devide;
    public static final int rl_guide;
    public static final int rl_hot;
    public static final int rl_left = 2131558855;
    public static final int rl_no_network = 2131558753;
    public static final int rl_photo_layout = 2131558661;
    public static final int rl_photo_list_layout;
    public static final int rl_photo_top;
    public static final int rl_root;
    public static final int rl_skim_img = 2131558832;
    public static final int rl_slide;
    public static final int screen = 2131558437;
    public static final int scrollIndicatorDown = 2131558475;
    public static final int scrollIndicatorUp = 2131558471;
    public static final int scrollView = 2131558472;
    public static final int search_badge = 2131558496;
    public static final int search_bar = 2131558495;
    public static final int search_book_contents_failed = 2131558420;
    public static final int search_book_contents_succeeded = 2131558421;
    public static final int search_button = 2131558497;
    public static final int search_close_btn = 2131558502;
    public static final int search_edit_frame = 2131558498;
    public static final int search_go_btn = 2131558504;
    public static final int search_mag_icon = 2131558499;
    public static final int search_plate = 2131558500;
    public static final int search_src_text = 2131558501;
    public static final int search_voice_btn = 2131558505;
    public static final int select_dialog_listview = 2131558506;
    public static final int shortcut = 2131558484;
    public static final int showCustom = 2131558431;
    public static final int showHome = 2131558432;
    public static final int showTitle = 2131558433;
    public static final int sidrbar;
    public static final int skim_current_image;
    public static final int skim_imgs_viewpager;
    public static final int skim_total_images;
    public static final int spacer = 2131558468;
    public static final int split_action_bar = 2131558422;
    public static final int src_atop = 2131558438;
    public static final int src_in = 2131558439;
    public static final int src_over = 2131558440;
    public static final int status_bar_latest_event_content = 2131558887;
    public static final int submenuarrow = 2131558486;
    public static final int submit_area = 2131558503;
    public static final int tabMode = 2131558427;
    /**
     * A blank final set to 2131558857 below, while text2 just after it is inline at 2131558901;
     * the two values are not adjacent despite the similar names.
     */
    public static final int text;
    public static final int text2 = 2131558901;
    public static final int textSpacerNoButtons = 2131558474;
    public static final int textSpacerNoTitle = 2131558473;
    public static final int time = 2131558893;
    public static final int title = 2131558466;
    public static final int titleDividerNoCustom = 2131558481;
    public static final int title_template = 2131558479;
    public static final int top = 2131558456;
    public static final int topPanel = 2131558478;
    public static final int tv_bottomNavAdvDesc = 2131558864;
    public static final int tv_bottomNavDescDuration = 2131558866;
    public static final int tv_bottomNavDescPrice = 2131558865;
    public static final int tv_content = 2131558796;
    public static final int tv_content_center = 2131558794;
    public static final int tv_current_city;
    public static final int tv_delete;
    public static final int tv_error_title;
    public static final int tv_hint;
    public static final int tv_hint1 = 2131558518;
    public static final int tv_item_name;
    public static final int tv_item_photo_folder_text;
    public static final int tv_nickname;
    public static final int tv_photo_total_group;
    public static final int tv_photo_total_number;
    public static final int tv_prompt;
    public static final int tv_refresh;
    public static final int tv_refresh_time;
    public static final int tv_reload;
    /**
     * tv_reload_1 is 2131558752 and tv_reload is 2131558756; these are distinct values despite the
     * shared stem.
     */
    public static final int tv_reload_1;
    public static final int tv_status = 2131558777;
    /**
     * tv_title (2131558789) and title (2131558466) are separate values; one cannot stand in for
     * the other.
     */
    public static final int tv_title = 2131558789;
    public static final int up = 2131558424;
    public static final int useLogo = 2131558434;
    public static final int v_dot1 = 2131558862;
    public static final int v_dot2 = 2131558863;
    public static final int v_guide_selected_point;
    public static final int viewPager = 2131558860;
    public static final int viewfinder_view = 2131558804;
    public static final int visible = 2131558454;
    public static final int vp_guide;
    public static final int withText = 2131558452;
    public static final int wrap_content = 2131558441;
    public static final int year = 2131558936;

    static {
        // Runs once, during class initialization, which the first read of any blank final above
        // triggers. Every blank final declared in this class must be assigned exactly once here or
        // the class does not compile. Each right-hand side is a plain literal, so the assignments
        // can be reordered freely.
        btn_guide_start_experience = 2131558576;
        catalog = 2131558873;
        check_down_id1 = 2131558922;
        dialog = 2131558522;
        dialogBottomLine = 2131558784;
        dialogBtnLine = 2131558782;
        dialogContentView = 2131558780;
        dialogLeftBtn = 2131558781;
        dialogRightBtn = 2131558783;
        dialogText = 2131558766;
        dialogTitle = 2131558779;
        dialog_check = 2131558831;
        dialog_content = 2131558830;
        filter_edit = 2131558515;
        fl_root = 2131558877;
        grid_image = 2131558846;
        grid_img = 2131558847;
        gridview = 2131558688;
        gv_photo_imgs = 2131558660;
        image = 2131558462;
        img_smile = 2131558750;
        iv_error = 2131558754;
        iv_image = 2131558879;
        iv_item_photo_myimage_view = 2131558849;
        iv_slide = 2131558870;
        listview = 2131558521;
        ll_action_view_root = 2131558578;
        ll_bottom = 2131558520;
        ll_citys = 2131558872;
        ll_error = 2131558771;
        ll_guide_point_group = 2131558579;
        ll_head_container = 2131558802;
        ll_jump = 2131558581;
        ll_loading = 2131558768;
        ll_nocontent = 2131558770;
        ll_title = 2131558800;
        ll_top = 2131558517;
        loadingTv = 2131558876;
        loading_view = 2131558524;
        lv_photo_groups = 2131558665;
        lv_zone = 2131558772;
        popBtn = 2131558913;
        popBtn2 = 2131558915;
        popBtn3 = 2131558919;
        pop_item_pic = 2131558909;
        pop_item_text = 2131558908;
        ptr_classic_header_rotate_view = 2131558764;
        ptr_classic_header_rotate_view_header_last_update = 2131558763;
        ptr_classic_header_rotate_view_header_title = 2131558762;
        ptr_classic_header_rotate_view_progressbar = 2131558765;
        ratingBar_rating_average = 2131558844;
        rbtn = 2131558856;
        recyclerView = 2131558801;
        rl_devide = 2131558773;
        rl_guide = 2131558577;
        rl_hot = 2131558871;
        rl_photo_list_layout = 2131558664;
        rl_photo_top = 2131558514;
        rl_root = 2131558868;
        rl_slide = 2131558869;
        sidrbar = 2131558523;
        skim_current_image = 2131558834;
        skim_imgs_viewpager = 2131558833;
        skim_total_images = 2131558835;
        text = 2131558857;
        tv_current_city = 2131558519;
        tv_delete = 2131558853;
        tv_error_title = 2131558755;
        tv_hint = 2131558791;
        tv_item_name = 2131558843;
        tv_item_photo_folder_text = 2131558848;
        tv_nickname = 2131558546;
        tv_photo_total_group = 2131558662;
        tv_photo_total_number = 2131558663;
        tv_prompt = 2131558751;
        tv_refresh = 2131558880;
        tv_refresh_time = 2131558881;
        tv_reload = 2131558756;
        tv_reload_1 = 2131558752;
        v_guide_selected_point = 2131558580;
        // vp_guide is 2131558575. btn_guide_start_experience follows at 2131558576 and rl_guide at
        // 2131558577, with v_guide_selected_point close after at 2131558580.
        vp_guide = 2131558575;
    }
}
