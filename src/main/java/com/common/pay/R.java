package com.common.pay;

public final class R {

/**
 * Each field holds the integer ID of a color resource, to be passed to resource lookups. The
 * values must match the resource table packaged with the app, so a hand-edited number resolves to
 * a different resource or to none.
 */
public static final class color {
    /**
     * Fields with a constant initializer are compile-time constants, so javac copies the number
     * into every class that reads them. Changing one means recompiling those classes too.
     */
    public static final int black = 2131099682;
    public static final int color_2E76FD = 2131099718;
    public static final int color_3F3F3F = 2131099730;
    public static final int color_4D000000 = 2131099732;
    public static final int color_585858 = 2131099734;
    public static final int color_60_333333 = 2131099737;
    public static final int color_E40A0F = 2131099763;
    public static final int color_E4E7EB = 2131099765;
    public static final int color_F4F6FA = 2131099775;
    public static final int color_FF4C49 = 2131099795;
    public static final int color_FF7A00 = 2131099801;
    public static final int color_FFD04B = 2131099809;
    public static final int color_aca9a4 = 2131099833;
    public static final int color_desc_text = 2131099845;
    /**
     * This is a separate field from color_FFD04B, with its own ID. Field names are case-sensitive,
     * so the two never alias.
     */
    public static final int color_ffd04b = 2131099847;
    public static final int color_price = 2131099859;
    public static final int pay_auto_renewal_bg_gradient = 2131100555;
    public static final int pay_color_33FFFFFF = 2131100556;
    public static final int pay_color_60_black = 2131100558;
    public static final int pay_color_777777 = 2131100559;
    public static final int pay_color_8A8A8A = 2131100560;
    public static final int pay_color_E4EEFF = 2131100561;
    public static final int pay_color_FE621D = 2131100562;
    public static final int pay_color_FFEEE7 = 2131100563;
    public static final int pay_color_black = 2131100564;
    public static final int pay_color_btn = 2131100565;
    public static final int pay_color_desc_text = 2131100566;
    public static final int pay_color_manage_btn_text = 2131100567;
    public static final int pay_color_manage_text = 2131100568;
    public static final int pay_color_price = 2131100569;
    public static final int pay_color_status_bar = 2131100572;
    public static final int pay_color_tool_bar = 2131100573;
    public static final int pay_color_translate = 2131100574;
    public static final int pay_color_vip_manager_text = 2131100575;
    public static final int pay_color_white = 2131100576;
    public static final int product_bottom_text_color_selector = 2131100591;
    public static final int product_cycle_color_selector = 2131100592;
    public static final int product_price_color_selector = 2131100593;
    public static final int white = 2131100651;
    /**
     * These fields appear after the alphabetical run but are still constant-initialized. Their
     * order has no effect on their values.
     */
    public static final int colorTranslate = 2131099704;
    public static final int color_1678FF = 2131099713;
    public static final int color_3B6CFD = 2131099726;
    public static final int color_979797 = 2131099749;
    public static final int color_EAA168 = 2131099769;
    public static final int color_ua = 2131099860;
    public static final int pay_color_464749 = 2131100557;
    public static final int hqsyxj_pay_link_color = 2131100654;
}

/**
 * Integer IDs of dimension resources. A name such as pay_dp_48 is only a label, and the size
 * itself lives in the resource table, not here.
 */
public static final class dimen {
    /**
     * Reading the pixel size needs a Resources lookup with this ID. The int itself is never a
     * measurement.
     */
    public static final int app_dimen_10 = 2131165268;
    public static final int app_dimen_11 = 2131165271;
    public static final int app_dimen_7 = 2131165323;
    public static final int dimen_12 = 2131165389;
    public static final int dimen_8 = 2131165390;
    /**
     * dp_44 and pay_dp_48 are separate IDs, so changing one resource does not change the other.
     */
    public static final int dp_44 = 2131165395;
    public static final int dp_48 = 2131165396;
    public static final int pay_dimen_14 = 2131166021;
    public static final int pay_dimen_16 = 2131166022;
    public static final int pay_dimen_18 = 2131166023;
    public static final int pay_dimen_19 = 2131166024;
    public static final int pay_dimen_23 = 2131166025;
    public static final int pay_dimen_39 = 2131166026;
    public static final int pay_dimen_4 = 2131166027;
    public static final int pay_dp_1 = 2131166028;
    public static final int pay_dp_10 = 2131166029;
    public static final int pay_dp_100 = 2131166030;
    public static final int pay_dp_104 = 2131166031;
    public static final int pay_dp_108 = 2131166032;
    public static final int pay_dp_118 = 2131166033;
    public static final int pay_dp_12 = 2131166034;
    public static final int pay_dp_13 = 2131166035;
    public static final int pay_dp_130 = 2131166036;
    public static final int pay_dp_14 = 2131166037;
    public static final int pay_dp_150 = 2131166038;
    public static final int pay_dp_16 = 2131166039;
    public static final int pay_dp_18 = 2131166040;
    public static final int pay_dp_2 = 2131166041;
    public static final int pay_dp_20 = 2131166042;
    public static final int pay_dp_22 = 2131166043;
    public static final int pay_dp_24 = 2131166044;
    public static final int pay_dp_26 = 2131166045;
    public static final int pay_dp_264 = 2131166046;
    public static final int pay_dp_27 = 2131166047;
    public static final int pay_dp_270 = 2131166048;
    public static final int pay_dp_28 = 2131166049;
    public static final int pay_dp_3 = 2131166050;
    public static final int pay_dp_30 = 2131166051;
    public static final int pay_dp_32 = 2131166052;
    public static final int pay_dp_34 = 2131166053;
    public static final int pay_dp_36 = 2131166054;
    public static final int pay_dp_4 = 2131166055;
    public static final int pay_dp_40 = 2131166056;
    public static final int pay_dp_46 = 2131166057;
    public static final int pay_dp_48 = 2131166058;
    public static final int pay_dp_5 = 2131166059;
    public static final int pay_dp_51 = 2131166060;
    public static final int pay_dp_56 = 2131166061;
    public static final int pay_dp_6 = 2131166062;
    public static final int pay_dp_70 = 2131166063;
    public static final int pay_dp_73 = 2131166064;
    public static final int pay_dp_8 = 2131166065;
    /**
     * Both product_item_price_margin IDs are resolved independently. The top and bottom margins
     * can therefore differ.
     */
    public static final int product_item_price_margin_bottom = 2131166180;
    public static final int product_item_price_margin_top = 2131166181;
}

/**
 * Integer IDs of drawable resources. Short names like b_c_c are kept exactly as the resource names
 * they mirror.
 */
public static final class drawable {
    /**
     * Constant-initialized IDs are inlined into calling classes at compile time.
     */
    public static final int a_i_l = 2131230760;
    public static final int b_c_c = 2131230863;
    public static final int b_c_o = 2131230864;
    public static final int b_c_s = 2131230865;
    public static final int b_h = 2131230866;
    public static final int b_l_b = 2131230867;
    public static final int b_o_b_h = 2131230868;
    public static final int b_p_b = 2131230869;
    public static final int b_p_b_b = 2131230870;
    public static final int b_p_p_c = 2131230871;
    public static final int b_p_p_c_1 = 2131230872;
    public static final int b_p_p_n = 2131230873;
    public static final int b_p_p_n_1 = 2131230874;
    public static final int b_p_p_s = 2131230875;
    public static final int b_p_p_s_1 = 2131230876;
    public static final int b_t_f = 2131230877;
    public static final int bg_pay_bottom = 2131230893;
    public static final int bg_pay_dialog_renewal = 2131230894;
    public static final int bg_pay_product_item = 2131230895;
    public static final int bg_pay_product_item_bottom_area_normal = 2131230896;
    public static final int bg_pay_product_item_bottom_area_selected = 2131230897;
    public static final int bg_pay_product_item_bottom_area_selector = 2131230898;
    public static final int bg_pay_product_item_countdown_area_selector = 2131230899;
    public static final int bg_pay_product_item_normal = 2131230900;
    public static final int bg_pay_product_item_selected = 2131230901;
    public static final int bg_pay_theme_10 = 2131230902;
    public static final int bg_pay_white_10 = 2131230903;
    public static final int bg_product_countdown_unselect = 2131230905;
    public static final int bg_product_des = 2131230906;
    public static final int bg_product_des_selected = 2131230907;
    public static final int bg_product_des_unselect = 2131230908;
    public static final int bg_regular_desc_dark = 2131230914;
    public static final int bg_regular_desc_header = 2131230915;
    public static final int bg_regular_desc_last_dark = 2131230916;
    public static final int bg_regular_desc_last_light = 2131230917;
    public static final int bg_regular_desc_light = 2131230918;
    public static final int bg_sub_bt_script = 2131230920;
    public static final int bg_sub_count_down = 2131230921;
    public static final int bg_sub_page_content = 2131230923;
    public static final int bg_sub_prodcut_top_script = 2131230924;
    public static final int bg_tag_left_blue = 2131230925;
    public static final int bg_tag_left_orange = 2131230926;
    public static final int bg_top_radius_white_20 = 2131230928;
    public static final int bg_vip_desc_dark = 2131230930;
    public static final int bg_vip_desc_header = 2131230931;
    public static final int bg_vip_desc_last_dark = 2131230932;
    public static final int bg_vip_desc_last_light = 2131230933;
    public static final int bg_vip_desc_light = 2131230934;
    public static final int bg_vip_info_content = 2131230935;
    public static final int c = 2131230951;
    public static final int g_c_b_b = 2131230966;
    public static final int i_a_r_c = 2131231141;
    public static final int i_b_b = 2131231146;
    public static final int i_b_c = 2131231147;
    public static final int i_b_k = 2131231148;
    public static final int i_c = 2131231149;
    public static final int i_c_c = 2131231150;
    public static final int i_c_d = 2131231151;
    public static final int i_c_h = 2131231152;
    public static final int i_c_i = 2131231153;
    public static final int i_c_u = 2131231154;
    public static final int i_c_y = 2131231155;
    public static final int i_d_c = 2131231156;
    public static final int i_h = 2131231157;
    public static final int i_l_b = 2131231158;
    public static final int i_n = 2131231159;
    public static final int i_p = 2131231160;
    public static final int i_p_l = 2131231161;
    public static final int i_p_m = 2131231162;
    public static final int i_p_s_c = 2131231163;
    public static final int i_s = 2131231164;
    public static final int ic_bottom_protocol_normal = 2131231175;
    public static final int ic_bottom_protocol_selected = 2131231176;
    public static final int ic_pay_arrow_right = 2131231226;
    public static final int ic_pay_back_black = 2131231227;
    public static final int ic_pay_circle_selected = 2131231228;
    public static final int ic_pay_circle_unselect = 2131231229;
    public static final int ic_pay_close = 2131231230;
    public static final int ic_pay_help = 2131231231;
    public static final int ic_pay_msg_empty = 2131231233;
    public static final int ic_pay_msg_next_grey = 2131231234;
    public static final int ic_pay_msg_ring = 2131231235;
    public static final int ic_pay_no_network = 2131231236;
    public static final int ic_pay_vip_feature_5 = 2131231242;
    public static final int ic_sub_page_close = 2131231260;
    public static final int ic_sub_user_good_1 = 2131231262;
    public static final int ic_vip_info_right_arrow = 2131231271;
    public static final int icon_pay_dialog_bg_10 = 2131231285;
    public static final int icon_pay_vip_flag = 2131231286;
    public static final int icon_vip = 2131231291;
    public static final int img_pay_success = 2131231305;
    public static final int img_sub_page_top_bg = 2131231306;
    public static final int img_sub_vip_compare = 2131231307;
    public static final int p_c_b_b = 2131231380;
    public static final int p_d_a_r_b = 2131231381;
    public static final int p_i_b_b = 2131231382;
    public static final int p_i_n_e = 2131231383;
    public static final int selector_pay_circle = 2131231408;
    public static final int shape_bg_msg_item = 2131231409;
    public static final int sub_bottom_protocol_selector = 2131231426;
    public static final int v_u_d = 2131231462;
    /**
     * These fields are blank finals assigned in the static block below. That makes them not
     * compile-time constants, so readers fetch the value from this class at run time instead of
     * inlining it.
     */
    public static final int banner_indicator;
    public static final int i_a;
    public static final int i_b_1;
    public static final int i_b_2;
    public static final int i_b_3;
    public static final int i_b_4;
    public static final int i_u_h_i;
    public static final int ic_banner_four;
    public static final int ic_banner_one;
    public static final int ic_banner_three;
    public static final int ic_banner_two;
    public static final int ic_pay_img_top_bg;
    public static final int ic_pay_user_head_img;
    public static final int ic_pay_vip_feature_1;
    public static final int ic_pay_vip_feature_2;
    public static final int ic_pay_vip_feature_3;
    public static final int ic_pay_vip_feature_4;
    public static final int ic_sub_page_star;
    public static final int ic_sub_user_good_2;
    public static final int ic_sub_user_good_3;
    public static final int ic_sub_user_good_4;

    public static final int banner_dot;
    static {
        banner_dot = 2131231491;
        banner_indicator = 2131230878;
        i_a = 2131231140;
        i_b_1 = 2131231142;
        i_b_2 = 2131231143;
        i_b_3 = 2131231144;
        i_b_4 = 2131231145;
        i_u_h_i = 2131231165;
        ic_banner_four = 2131231170;
        ic_banner_one = 2131231171;
        ic_banner_three = 2131231172;
        ic_banner_two = 2131231173;
        ic_pay_img_top_bg = 2131231232;
        ic_pay_user_head_img = 2131231237;
        ic_pay_vip_feature_1 = 2131231238;
        ic_pay_vip_feature_2 = 2131231239;
        ic_pay_vip_feature_3 = 2131231240;
        ic_pay_vip_feature_4 = 2131231241;
        ic_sub_page_star = 2131231261;
        ic_sub_user_good_2 = 2131231263;
        ic_sub_user_good_3 = 2131231264;
        ic_sub_user_good_4 = 2131231265;
    }
}

/**
 * Integer IDs of view IDs used with findViewById and layout references. The same ID can appear in
 * several layouts, and a lookup only searches the view tree it is called on.
 */
public static final class id {
    /**
     * Constant-initialized IDs are inlined into callers, so a changed value requires recompiling
     * those callers.
     */
    public static final int ai_container = 2131296337;
    public static final int ai_empty_img = 2131296338;
    public static final int ai_empty_txt = 2131296339;
    public static final int back = 2131296398;
    public static final int btn_go_on = 2131296429;
    public static final int clEmpty = 2131296468;
    public static final int clNetError = 2131296469;
    /**
     * cl_bottom and the other IDs here are plain ints. A lookup with an ID missing from the
     * current layout returns null rather than failing.
     */
    public static final int cl_bottom = 2131296472;
    public static final int confirm = 2131296489;
    public static final int container = 2131296497;
    public static final int content = 2131296498;
    public static final int dialog_open_notification = 2131296545;
    public static final int dialog_title = 2131296546;
    public static final int ivRenewalTopLeft = 2131296738;
    public static final int ivRenewalTopRight = 2131296739;
    public static final int iv_empty_view = 2131296753;
    public static final int iv_net_error_view = 2131296763;
    public static final int iv_sub_success = 2131296777;
    public static final int msg = 2131296890;
    public static final int next_pay_price = 2131296944;
    public static final int next_pay_price_label = 2131296945;
    public static final int next_pay_sub_mana = 2131296946;
    public static final int next_pay_sub_mana_label = 2131296947;
    public static final int next_pay_time = 2131296948;
    public static final int next_pay_time_label = 2131296949;
    public static final int next_pay_type = 2131296950;
    public static final int next_pay_type_label = 2131296951;
    public static final int paySuccessContent = 2131296993;
    public static final int paySuccessLine = 2131296994;
    public static final int pay_fail_stub = 2131297011;
    public static final int pay_no_sub = 2131297013;
    public static final int pay_success_close = 2131297018;
    public static final int pay_success_status = 2131297019;
    public static final int pay_success_text = 2131297020;
    public static final int pay_toolbar = 2131297022;
    public static final int product_item = 2131297059;
    public static final int protocol_area = 2131297068;
    public static final int rbAutoRenewal = 2131297072;
    public static final int rbOpenRecord = 2131297076;
    public static final int renewal_avatar = 2131297092;
    public static final int renewal_expire_date = 2131297096;
    public static final int renewal_nick_name = 2131297097;
    public static final int renewal_view_pager = 2131297101;
    public static final int renewal_vip_badge = 2131297102;
    public static final int rgRenewalPage = 2131297108;
    public static final int rootView = 2131297115;
    public static final int split_line = 2131297194;
    public static final int status_view = 2131297217;
    public static final int subBannerIv = 2131297222;
    public static final int subPageBannerView = 2131297224;
    public static final int subPageDotsIndicator = 2131297225;
    public static final int subPageGoodIndicator = 2131297226;
    public static final int subPageIvTopBg = 2131297227;
    public static final int subPageIvVipCompare = 2131297228;
    public static final int subPageRenewalInfoArea = 2131297229;
    public static final int subPageRvVipFeature = 2131297230;
    public static final int subPageTopPlaceholder = 2131297231;
    public static final int subPageVp2Good = 2131297232;
    public static final int subStatusView = 2131297233;
    public static final int sub_back_countDown = 2131297235;
    public static final int sub_canceled = 2131297239;
    public static final int sub_countDown = 2131297243;
    public static final int sub_item_box = 2131297249;
    public static final int sub_manager_content = 2131297251;
    public static final int sub_manager_empty = 2131297252;
    public static final int sub_price = 2131297256;
    public static final int sub_script = 2131297262;
    public static final int vip_desc = 2131297573;
    public static final int vip_manager_btn = 2131297575;
    /**
     * These blank finals take their values in the static block, so classes that read them see the
     * value at run time and do not inline it.
     */
    public static final int ai_msg_content;
    public static final int ai_msg_time;
    public static final int ai_msg_title;
    public static final int ai_rv;
    public static final int bannerConstraint;
    public static final int bannerView;
    public static final int confirm_cancel_btn;
    public static final int confirm_message;
    public static final int confirm_ok_btn;
    public static final int content_bg;
    public static final int crown_center;
    public static final int cv_regular_desc;
    public static final int cv_vip_desc;
    public static final int cycle_desc;
    public static final int dialog_msg;
    public static final int divider;
    public static final int group_user;
    public static final int head_img;
    public static final int hint_text;
    public static final int indicator_group;
    public static final int itemSubPageGoodIvHeader;
    public static final int itemSubPageGoodIvStar;
    public static final int itemSubPageGoodTvMsg;
    public static final int itemSubPageGoodTvName;
    public static final int itemSubVipFeatureIv;
    public static final int itemSubVipFeatureTv;
    public static final int ivNext;
    public static final int ivRing;
    public static final int iv_close;
    public static final int iv_crown;
    public static final int layout_no_group_3;
    public static final int message;
    public static final int nestedScrollView;
    public static final int pay_channel_area;
    public static final int pay_channel_desc;
    public static final int pay_channel_icon;
    public static final int plan_3_lot;
    public static final int rv_regular_desc;
    public static final int rv_vip_desc;
    public static final int space_statusbar;
    public static final int status_bar_space;
    public static final int subMultiProductsContainer;
    public static final int sub_back;
    public static final int sub_bt_pay;
    public static final int sub_bt_pay_script;
    public static final int sub_cancel;
    public static final int sub_confirm;
    public static final int sub_recyclerView;
    public static final int sub_renewal_check_box;
    public static final int sub_renewal_price_under_product;
    public static final int time;
    public static final int tips;
    public static final int title;
    public static final int title_bar;
    public static final int title_bar_back;
    public static final int title_bar_btn;
    public static final int title_bar_title;
    public static final int title_right_btn_container;
    public static final int toolbar;
    public static final int topBgView;
    public static final int tvDetail;
    public static final int tv_benefits_diff;
    public static final int tv_cancel;
    public static final int tv_confirm;
    public static final int tv_empty_view;
    public static final int tv_info;
    public static final int tv_logout_info;
    public static final int tv_net_error_view;
    public static final int tv_perm_title;
    public static final int tv_product_des;
    public static final int tv_protocol;
    public static final int tv_title;
    public static final int username;
    public static final int view_pager;
    public static final int vipInfoExpireDate;
    public static final int vipInfoGoodIndicator;
    public static final int vipInfoIvBack;
    public static final int vipInfoIvHeader;
    public static final int vipInfoIvLogo;
    public static final int vipInfoIvTopBg;
    public static final int vipInfoName;
    public static final int vipInfoRvVipFeature;
    public static final int vipInfoStatusBar;
    public static final int vipInfoToolbar;
    public static final int vipInfoTvRenewalManager;
    public static final int vipInfoVp2Good;

    static {
        ai_msg_content = 2131296340;
        ai_msg_time = 2131296341;
        ai_msg_title = 2131296342;
        ai_rv = 2131296343;
        bannerConstraint = 2131296400;
        bannerView = 2131296402;
        confirm_cancel_btn = 2131296491;
        confirm_message = 2131296492;
        confirm_ok_btn = 2131296493;
        content_bg = 2131296500;
        crown_center = 2131296514;
        cv_regular_desc = 2131296522;
        cv_vip_desc = 2131296523;
        cycle_desc = 2131296524;
        dialog_msg = 2131296544;
        divider = 2131296556;
        group_user = 2131296652;
        head_img = 2131296658;
        hint_text = 2131296665;
        indicator_group = 2131296700;
        itemSubPageGoodIvHeader = 2131296713;
        itemSubPageGoodIvStar = 2131296714;
        itemSubPageGoodTvMsg = 2131296715;
        itemSubPageGoodTvName = 2131296716;
        itemSubVipFeatureIv = 2131296717;
        itemSubVipFeatureTv = 2131296718;
        ivNext = 2131296735;
        ivRing = 2131296740;
        iv_close = 2131296748;
        iv_crown = 2131296749;
        layout_no_group_3 = 2131296800;
        message = 2131296878;
        nestedScrollView = 2131296929;
        pay_channel_area = 2131297001;
        pay_channel_desc = 2131297002;
        pay_channel_icon = 2131297003;
        plan_3_lot = 2131297035;
        rv_regular_desc = 2131297126;
        rv_vip_desc = 2131297128;
        space_statusbar = 2131297188;
        // status_bar_space and space_statusbar are distinct IDs. Swapping them targets a different
        // view.
        status_bar_space = 2131297216;
        subMultiProductsContainer = 2131297223;
        sub_back = 2131297234;
        sub_bt_pay = 2131297236;
        sub_bt_pay_script = 2131297237;
        sub_cancel = 2131297238;
        sub_confirm = 2131297242;
        sub_recyclerView = 2131297257;
        sub_renewal_check_box = 2131297258;
        sub_renewal_price_under_product = 2131297261;
        time = 2131297306;
        tips = 2131297314;
        title = 2131297315;
        title_bar = 2131297317;
        title_bar_back = 2131297318;
        title_bar_btn = 2131297319;
        title_bar_title = 2131297320;
        title_right_btn_container = 2131297321;
        toolbar = 2131297325;
        topBgView = 2131297328;
        tvDetail = 2131297344;
        tv_benefits_diff = 2131297381;
        tv_cancel = 2131297385;
        tv_confirm = 2131297387;
        tv_empty_view = 2131297397;
        tv_info = 2131297404;
        tv_logout_info = 2131297411;
        tv_net_error_view = 2131297429;
        tv_perm_title = 2131297436;
        tv_product_des = 2131297442;
        tv_protocol = 2131297443;
        tv_title = 2131297463;
        username = 2131297531;
        view_pager = 2131297540;
        vipInfoExpireDate = 2131297555;
        vipInfoGoodIndicator = 2131297556;
        vipInfoIvBack = 2131297557;
        vipInfoIvHeader = 2131297558;
        vipInfoIvLogo = 2131297559;
        vipInfoIvTopBg = 2131297560;
        vipInfoName = 2131297561;
        vipInfoRvVipFeature = 2131297562;
        vipInfoStatusBar = 2131297563;
        vipInfoToolbar = 2131297564;
        vipInfoTvRenewalManager = 2131297565;
        vipInfoVp2Good = 2131297566;
    }
}

/**
 * Integer IDs of layout resources passed to inflation or setContentView.
 */
public static final class layout {
    /**
     * Constant-initialized layout IDs are inlined into callers at compile time.
     */
    public static final int activity_sub_manager = 2131492915;
    public static final int ai_dialog = 2131492926;
    public static final int dialog_feedback = 2131492952;
    public static final int dialog_pay_auto_renewal_notice = 2131492962;
    public static final int fragment_sub_multi_products_layout = 2131492983;
    public static final int item_regular_desc_last_light = 2131493004;
    public static final int item_vip_desc_last_light = 2131493016;
    public static final int layout_pay_success = 2131493027;
    public static final int layout_sub_banner_item = 2131493032;
    public static final int pay_layout_empty = 2131493115;
    public static final int pay_layout_no_sub = 2131493116;
    /**
     * Blank finals assigned in the static block. They are read from this class at run time rather
     * than copied into callers.
     */
    public static final int activity_noti_permission;
    public static final int activity_pay_vip_user_info;
    public static final int activity_sub_multi_productes_layout;
    public static final int activity_sub_renewal_manager;
    public static final int dialog_loading_progress;
    public static final int dialog_logout_layout;
    public static final int dialog_pay_success;
    public static final int dialog_renewal_protocol;
    public static final int fragment_msg_detail;
    public static final int fragment_msg_list;
    public static final int fragment_pay;
    public static final int item_message_top;
    public static final int item_message_tx;
    public static final int item_regular_desc_dark;
    public static final int item_regular_desc_header;
    public static final int item_regular_desc_last_dark;
    public static final int item_regular_desc_light;
    public static final int item_sub_page_good_layout;
    public static final int item_sub_page_vip_feature_layout;
    public static final int item_vip_desc_dark;
    public static final int item_vip_desc_header;
    public static final int item_vip_desc_last_dark;
    public static final int item_vip_desc_light;
    public static final int layout_banner_view;
    public static final int layout_sub_product_item;
    public static final int pay_dialog_sub_renewal;
    public static final int pay_layout_confirm_dialog;
    public static final int pay_toolbar_layout;

    static {
        activity_noti_permission = 2131492908;
        activity_pay_vip_user_info = 2131492909;
        activity_sub_multi_productes_layout = 2131492916;
        activity_sub_renewal_manager = 2131492917;
        dialog_loading_progress = 2131492955;
        dialog_logout_layout = 2131492958;
        dialog_pay_success = 2131492963;
        dialog_renewal_protocol = 2131492965;
        fragment_msg_detail = 2131492974;
        fragment_msg_list = 2131492975;
        fragment_pay = 2131492978;
        item_message_top = 2131492995;
        item_message_tx = 2131492996;
        item_regular_desc_dark = 2131493001;
        item_regular_desc_header = 2131493002;
        item_regular_desc_last_dark = 2131493003;
        item_regular_desc_light = 2131493005;
        item_sub_page_good_layout = 2131493008;
        item_sub_page_vip_feature_layout = 2131493009;
        item_vip_desc_dark = 2131493013;
        item_vip_desc_header = 2131493014;
        item_vip_desc_last_dark = 2131493015;
        item_vip_desc_light = 2131493017;
        layout_banner_view = 2131493020;
        layout_sub_product_item = 2131493033;
        pay_dialog_sub_renewal = 2131493113;
        pay_layout_confirm_dialog = 2131493114;
        pay_toolbar_layout = 2131493123;
    }
}

/**
 * Integer IDs of string resources. Text and any format arguments come from the resource table, so
 * these ints carry no text themselves.
 */
public static final class string {
    /**
     * Short names such as a_n are kept exactly as the resource names. They are separate from the
     * hqsyxj_pay_ names, which have IDs of their own.
     */
    public static final int a_n = 2131951616;
    public static final int b_v_f = 2131951696;
    public static final int b_v_s = 2131951697;
    public static final int c_c_s = 2131951704;
    public static final int f_d = 2131951714;
    public static final int f_m = 2131951715;
    public static final int f_t = 2131951716;
    public static final int f_t_d = 2131951717;
    public static final int h_l_b_t = 2131951720;
    /**
     * hqsyxj_pay_a_n and a_n are different fields with different IDs. Changing one string resource
     * leaves the other unchanged.
     */
    public static final int hqsyxj_pay_a_n = 2131951953;
    public static final int hqsyxj_pay_b_f = 2131951954;
    public static final int hqsyxj_pay_b_v_f = 2131951955;
    public static final int hqsyxj_pay_b_v_s = 2131951956;
    public static final int hqsyxj_pay_c_c_s = 2131951957;
    public static final int hqsyxj_pay_f_m = 2131951958;
    public static final int hqsyxj_pay_f_t = 2131951959;
    public static final int hqsyxj_pay_l_c = 2131951960;
    public static final int hqsyxj_pay_l_f = 2131951961;
    public static final int hqsyxj_pay_l_f_h = 2131951962;
    public static final int hqsyxj_pay_l_i = 2131951963;
    public static final int hqsyxj_pay_l_p_f = 2131951964;
    public static final int hqsyxj_pay_l_s = 2131951965;
    public static final int hqsyxj_pay_l_s_r = 2131951966;
    public static final int hqsyxj_pay_n_f_p = 2131951967;
    public static final int hqsyxj_pay_n_s_m = 2131951968;
    public static final int hqsyxj_pay_o_a_e = 2131951969;
    public static final int hqsyxj_pay_s_a_r_d_t = 2131951970;
    public static final int hqsyxj_pay_v_a_r_c = 2131951972;
    public static final int hqsyxj_pay_v_a_r_d = 2131951973;
    public static final int hqsyxj_pay_v_a_r_h = 2131951974;
    public static final int hqsyxj_pay_v_a_r_p = 2131951975;
    public static final int hqsyxj_pay_v_c = 2131951976;
    public static final int hqsyxj_pay_v_c_c = 2131951977;
    public static final int hqsyxj_pay_v_c_e = 2131951978;
    public static final int hqsyxj_pay_v_c_i = 2131951979;
    public static final int hqsyxj_pay_v_c_s = 2131951980;
    public static final int hqsyxj_pay_v_c_t = 2131951981;
    public static final int hqsyxj_pay_v_d_0 = 2131951982;
    public static final int hqsyxj_pay_v_d_1 = 2131951983;
    public static final int hqsyxj_pay_v_d_2 = 2131951984;
    public static final int hqsyxj_pay_v_d_3 = 2131951985;
    public static final int hqsyxj_pay_v_d_t = 2131951986;
    public static final int hqsyxj_pay_v_f_t = 2131951987;
    public static final int hqsyxj_pay_v_f_v = 2131951988;
    public static final int hqsyxj_pay_v_g_o = 2131951989;
    public static final int hqsyxj_pay_v_l_m_t_a = 2131951990;
    public static final int hqsyxj_pay_v_l_p = 2131951991;
    public static final int hqsyxj_pay_v_m_c = 2131951992;
    public static final int hqsyxj_pay_v_m_s = 2131951993;
    public static final int hqsyxj_pay_v_m_t = 2131951994;
    public static final int hqsyxj_pay_v_n_p_d = 2131951996;
    public static final int hqsyxj_pay_v_n_v = 2131951997;
    public static final int hqsyxj_pay_v_o = 2131951998;
    public static final int hqsyxj_pay_v_o_b_h = 2131951999;
    public static final int hqsyxj_pay_v_p_d_t = 2131952001;
    public static final int hqsyxj_pay_v_p_p = 2131952002;
    public static final int hqsyxj_pay_v_p_t_a = 2131952003;
    public static final int hqsyxj_pay_v_p_t_l = 2131952004;
    public static final int hqsyxj_pay_v_p_t_w = 2131952005;
    public static final int hqsyxj_pay_v_p_v_d = 2131952007;
    public static final int hqsyxj_pay_v_s_b = 2131952008;
    public static final int hqsyxj_pay_v_s_c_f = 2131952009;
    public static final int hqsyxj_pay_v_s_c_m = 2131952010;
    public static final int hqsyxj_pay_v_s_f_d = 2131952012;
    public static final int hqsyxj_pay_v_s_n_m_l = 2131952015;
    public static final int hqsyxj_pay_v_s_n_p_l = 2131952016;
    public static final int hqsyxj_pay_v_s_n_t = 2131952017;
    public static final int hqsyxj_pay_v_s_n_t_l = 2131952018;
    public static final int hqsyxj_pay_v_s_p = 2131952019;
    public static final int hqsyxj_pay_v_s_r_p = 2131952020;
    public static final int hqsyxj_pay_v_t_f = 2131952034;
    public static final int hqsyxj_pay_v_u_a = 2131952035;
    public static final int l_c = 2131952040;
    public static final int m_v = 2131952067;
    public static final int main_pay_honor_ali = 2131952069;
    public static final int main_pay_honor_protocol = 2131952070;
    public static final int main_pay_sub_special_discount = 2131952071;
    public static final int n_f_p = 2131952166;
    public static final int n_p = 2131952168;
    public static final int n_s_m = 2131952169;
    public static final int o = 2131952173;
    public static final int o_a_e = 2131952174;
    public static final int o_k_l_f_s_t_s_l = 2131952175;
    public static final int pay_onekey_login_fail_to_hw_login = 2131952184;
    public static final int pay_str_auto_renewal_hua_wei_info = 2131952251;
    public static final int pay_str_auto_renewal_tag = 2131952252;
    public static final int pay_str_buy_now = 2131952254;
    public static final int pay_str_continue_buy = 2131952255;
    public static final int pay_str_free_count_finish = 2131952256;
    public static final int pay_str_free_remainder_count = 2131952257;
    public static final int pay_str_msg_empty = 2131952260;
    public static final int pay_str_notice_net_error = 2131952262;
    public static final int pay_str_user_good_msg_1 = 2131952264;
    public static final int pay_str_user_good_name_1 = 2131952268;
    public static final int pay_str_vip_compare = 2131952272;
    public static final int pay_str_vip_feature_5 = 2131952277;
    public static final int pay_str_vip_info_renewal_manager_tag = 2131952278;
    public static final int pay_str_vip_interests = 2131952279;
    public static final int pay_str_vip_user_good_reviews = 2131952280;
    public static final int pay_str_vip_user_info = 2131952281;
    public static final int pay_str_zfb_auto_sub_dialog_info = 2131952282;
    public static final int regular_user = 2131952301;
    public static final int s_a_r_d = 2131952302;
    public static final int s_g_o = 2131952306;
    public static final int s_p_v_d = 2131952307;
    public static final int str_benefits_diff = 2131952324;
    public static final int str_more_benefit = 2131952363;
    public static final int str_pay_exit_login = 2131952373;
    public static final int str_pay_exit_login_info = 2131952374;
    public static final int str_pay_lock_vip_info_str = 2131952375;
    public static final int str_pay_lock_vip_title_str = 2131952376;
    public static final int str_pay_no_nickname_str = 2131952377;
    public static final int str_pay_open_vip_now = 2131952379;
    public static final int str_pay_renewal_manager = 2131952380;
    public static final int str_pay_setting_vip_forever = 2131952381;
    public static final int str_pay_setting_vip_look_now = 2131952382;
    public static final int str_pay_setting_vip_senior = 2131952383;
    public static final int str_pay_vip_finish_time_info = 2131952384;
    public static final int str_pay_vip_vip = 2131952385;
    public static final int str_pay_visitor = 2131952386;
    public static final int v_a_r_c = 2131952537;
    public static final int v_c = 2131952538;
    public static final int v_c_c = 2131952539;
    public static final int v_c_s = 2131952542;
    public static final int v_c_u = 2131952543;
    public static final int v_d_1 = 2131952544;
    public static final int v_d_2 = 2131952545;
    public static final int v_d_3 = 2131952546;
    public static final int v_d_4 = 2131952547;
    public static final int v_d_t = 2131952548;
    public static final int v_f_v = 2131952550;
    public static final int v_l_m_t_a = 2131952551;
    public static final int v_m_s = 2131952553;
    public static final int v_m_t = 2131952554;
    public static final int v_n_p = 2131952555;
    public static final int v_p_d_t = 2131952559;
    public static final int v_p_p = 2131952560;
    public static final int v_p_t_h_p = 2131952563;
    public static final int v_p_t_l = 2131952564;
    public static final int v_s_b = 2131952565;
    public static final int v_s_c_f = 2131952566;
    public static final int v_s_c_m = 2131952567;
    public static final int v_s_d = 2131952568;
    public static final int v_s_m = 2131952571;
    public static final int v_s_m_w = 2131952572;
    public static final int v_s_n_m_l = 2131952573;
    public static final int v_s_n_p_l = 2131952574;
    public static final int v_s_n_t = 2131952575;
    public static final int v_s_n_t_l = 2131952576;
    public static final int v_s_n_t_s = 2131952577;
    public static final int v_s_p = 2131952578;
    public static final int v_s_u_h = 2131952582;
    public static final int v_s_u_m = 2131952583;
    public static final int v_s_u_m_j = 2131952584;
    public static final int v_s_u_m_o = 2131952585;
    public static final int v_s_u_m_y = 2131952586;
    public static final int v_s_u_w = 2131952587;
    public static final int v_s_u_w_o = 2131952588;
    public static final int v_s_u_y = 2131952589;
    public static final int v_s_u_y_o = 2131952590;
    public static final int v_s_w = 2131952591;
    public static final int v_s_y = 2131952592;
    public static final int v_t_f = 2131952593;
    public static final int v_u_a = 2131952594;
    public static final int v_u_w = 2131952595;
    public static final int v_u_y = 2131952596;
    public static final int w_v = 2131952607;
    public static final int y_v = 2131952609;
    /**
     * From here on the fields are blank finals set in the static block. They are not compile-time
     * constants and so are not inlined into callers.
     */
    public static final int b_f;
    public static final int hqsyxj_pay_t_v_n_p;
    public static final int hqsyxj_pay_v_n_p;
    public static final int hqsyxj_pay_v_o_p;
    public static final int hqsyxj_pay_v_p_u;
    public static final int hqsyxj_pay_v_s_d;
    public static final int hqsyxj_pay_v_s_m;
    public static final int hqsyxj_pay_v_s_m_z;
    public static final int hqsyxj_pay_v_s_u_d;
    public static final int hqsyxj_pay_v_s_u_d_o;
    public static final int hqsyxj_pay_v_s_u_f;
    public static final int hqsyxj_pay_v_s_u_f_s;
    public static final int hqsyxj_pay_v_s_u_m;
    public static final int hqsyxj_pay_v_s_u_m_h;
    public static final int hqsyxj_pay_v_s_u_m_o;
    public static final int hqsyxj_pay_v_s_u_w;
    public static final int hqsyxj_pay_v_s_u_w_o;
    public static final int hqsyxj_pay_v_s_u_y;
    public static final int hqsyxj_pay_v_s_u_y_o;
    public static final int hqsyxj_pay_v_s_w;
    public static final int hqsyxj_pay_v_s_y;
    public static final int l_f;
    public static final int l_f_k;
    public static final int l_i;
    public static final int l_p_f;
    public static final int l_s;
    public static final int l_s_o;
    public static final int main_pay_honor;
    public static final int pay_forever_des;
    public static final int pay_o_k_l_f_s_t_s_l;
    public static final int pay_srt_bottom_protocol_price_renewal;
    public static final int pay_srt_bottom_protocol_renewal;
    public static final int pay_str_bottom_protocol_once;
    public static final int pay_str_member_notice_bottom_forever;
    public static final int pay_str_member_notice_dialog_renewal;
    public static final int pay_str_not_vip;
    public static final int pay_str_sub_money_symbol;
    public static final int pay_str_user_good_msg_2;
    public static final int pay_str_user_good_msg_3;
    public static final int pay_str_user_good_msg_4;
    public static final int pay_str_user_good_name_2;
    public static final int pay_str_user_good_name_3;
    public static final int pay_str_user_good_name_4;
    public static final int pay_str_vip_feature_1;
    public static final int pay_str_vip_feature_2;
    public static final int pay_str_vip_feature_3;
    public static final int pay_str_vip_feature_4;
    public static final int pay_strike_origin_price_info;
    public static final int pay_string_app_protocol_renewal;
    public static final int pay_string_app_protocol_vip_service;
    public static final int pay_string_renewal_hint;
    public static final int pay_week_month_des;
    public static final int pay_year_des;
    public static final int regular_desc_info;
    public static final int s_a_r_d_t;
    public static final int s_a_r_h;
    public static final int s_a_r_p;
    public static final int str_login_to_view_status;
    public static final int str_pay_already_vip;
    public static final int str_pay_no_sub_manager;
    public static final int v_c_d;
    public static final int v_c_e;
    public static final int v_f_t;
    public static final int v_m_c;
    public static final int v_n_p_d;
    public static final int v_n_v;
    public static final int v_o;
    public static final int v_p_t_a;
    public static final int v_p_t_h;
    public static final int v_s_f_d;
    public static final int v_s_f_t_d;
    public static final int v_s_u_d;
    public static final int v_s_u_d_o;
    public static final int v_s_u_f;
    public static final int vip_desc_info_0;
    public static final int vip_desc_info_1;
    public static final int vip_desc_info_2;
    public static final int vip_desc_info_3;
    public static final int vip_desc_title_0;
    public static final int vip_desc_title_1;
    public static final int vip_desc_title_2;
    public static final int vip_desc_title_3;

    public static final int tips_forever_vip;
    public static final int str_vip_forever_buy_success;
    public static final int str_vip_renewal_buy_success;
    public static final int str_vip_pay_suc;
    public static final int str_vip_buy_success_title;
    public static final int pay_string_protocol_agree;
    public static final int cancel;
    static {
        cancel = 2131952720;
        pay_string_protocol_agree = 2131952946;
        str_vip_buy_success_title = 2131952950;
        str_vip_pay_suc = 2131952949;
        str_vip_renewal_buy_success = 2131952948;
        str_vip_forever_buy_success = 2131952947;
        tips_forever_vip = 2131952897;
        b_f = 2131951695;
        hqsyxj_pay_t_v_n_p = 2131951971;
        hqsyxj_pay_v_n_p = 2131951995;
        hqsyxj_pay_v_o_p = 2131952000;
        hqsyxj_pay_v_p_u = 2131952006;
        hqsyxj_pay_v_s_d = 2131952011;
        hqsyxj_pay_v_s_m = 2131952013;
        hqsyxj_pay_v_s_m_z = 2131952014;
        hqsyxj_pay_v_s_u_d = 2131952021;
        hqsyxj_pay_v_s_u_d_o = 2131952022;
        hqsyxj_pay_v_s_u_f = 2131952023;
        hqsyxj_pay_v_s_u_f_s = 2131952024;
        hqsyxj_pay_v_s_u_m = 2131952025;
        hqsyxj_pay_v_s_u_m_h = 2131952026;
        hqsyxj_pay_v_s_u_m_o = 2131952027;
        hqsyxj_pay_v_s_u_w = 2131952028;
        hqsyxj_pay_v_s_u_w_o = 2131952029;
        hqsyxj_pay_v_s_u_y = 2131952030;
        hqsyxj_pay_v_s_u_y_o = 2131952031;
        hqsyxj_pay_v_s_w = 2131952032;
        hqsyxj_pay_v_s_y = 2131952033;
        l_f = 2131952041;
        l_f_k = 2131952042;
        l_i = 2131952043;
        l_p_f = 2131952048;
        l_s = 2131952049;
        l_s_o = 2131952050;
        main_pay_honor = 2131952068;
        pay_forever_des = 2131952182;
        pay_o_k_l_f_s_t_s_l = 2131952183;
        pay_srt_bottom_protocol_price_renewal = 2131952249;
        pay_srt_bottom_protocol_renewal = 2131952250;
        pay_str_bottom_protocol_once = 2131952253;
        pay_str_member_notice_bottom_forever = 2131952258;
        pay_str_member_notice_dialog_renewal = 2131952259;
        pay_str_not_vip = 2131952261;
        pay_str_sub_money_symbol = 2131952263;
        pay_str_user_good_msg_2 = 2131952265;
        pay_str_user_good_msg_3 = 2131952266;
        pay_str_user_good_msg_4 = 2131952267;
        pay_str_user_good_name_2 = 2131952269;
        pay_str_user_good_name_3 = 2131952270;
        pay_str_user_good_name_4 = 2131952271;
        pay_str_vip_feature_1 = 2131952273;
        pay_str_vip_feature_2 = 2131952274;
        pay_str_vip_feature_3 = 2131952275;
        pay_str_vip_feature_4 = 2131952276;
        pay_strike_origin_price_info = 2131952283;
        pay_string_app_protocol_renewal = 2131952284;
        pay_string_app_protocol_vip_service = 2131952285;
        pay_string_renewal_hint = 2131952286;
        pay_week_month_des = 2131952287;
        pay_year_des = 2131952288;
        regular_desc_info = 2131952300;
        s_a_r_d_t = 2131952303;
        s_a_r_h = 2131952304;
        s_a_r_p = 2131952305;
        str_login_to_view_status = 2131952357;
        str_pay_already_vip = 2131952372;
        str_pay_no_sub_manager = 2131952378;
        v_c_d = 2131952540;
        v_c_e = 2131952541;
        v_f_t = 2131952549;
        v_m_c = 2131952552;
        v_n_p_d = 2131952556;
        v_n_v = 2131952557;
        v_o = 2131952558;
        v_p_t_a = 2131952561;
        v_p_t_h = 2131952562;
        v_s_f_d = 2131952569;
        v_s_f_t_d = 2131952570;
        v_s_u_d = 2131952579;
        v_s_u_d_o = 2131952580;
        v_s_u_f = 2131952581;
        vip_desc_info_0 = 2131952597;
        vip_desc_info_1 = 2131952598;
        vip_desc_info_2 = 2131952599;
        vip_desc_info_3 = 2131952600;
        vip_desc_title_0 = 2131952601;
        vip_desc_title_1 = 2131952602;
        vip_desc_title_2 = 2131952603;
        vip_desc_title_3 = 2131952604;
    }
    public static final int hqsyxj_pay_a_t = 2131952727;
    public static final int hqsyxj_pay_a_t_j = 2131952728;
    public static final int hqsyxj_pay_a_t_s_a = 2131952729;
    public static final int hqsyxj_pay_fail = 2131952730;
    public static final int hqsyxj_pay_pro_price = 2131952731;
    public static final int hqsyxj_pay_s_o = 2131952732;
    public static final int hqsyxj_pay_tip_text = 2131952733;
    public static final int hqsyxj_subscribe_already = 2131952734;
    public static final int hqsyxj_subscript_tip = 2131952735;
}

/**
 * Integer IDs of style and theme resources, applied to dialogs and activities by ID.
 */
public static final class style {
    /**
     * Constant-initialized style IDs are inlined into callers at compile time.
     */
    public static final int CommonDialogAnim = 2132017451;
    public static final int CustomLoginWarnDialogStyle = 2132017453;
    public static final int DialogAnim = 2132017456;
    public static final int DialogTheme = 2132017458;
    public static final int HWLoginPageStyle = 2132017460;
    public static final int HonorLoginPageStyle = 2132017461;
    public static final int LoginParentStyle = 2132017464;
    public static final int Theme_CustomDialog = 2132017736;
    public static final int Theme_VideoRing = 2132017821;
    public static final int TranslateTheme = 2132017934;
    public static final int bottomSheetStyleWrapper = 2132018327;
    public static final int circle = 2132018330;
    public static final int dialogStyle = 2132018333;
    public static final int roundedCornerStyle = 2132018339;
    /**
     * Blank finals assigned in the static block, read from this class at run time.
     */
    public static final int BottomSheetDialog;
    public static final int CustomSubStyle;
    public static final int PayCustomDialog;
    public static final int show_bottom_in_out;

    static {
        BottomSheetDialog = 2132017444;
        CustomSubStyle = 2132017454;
        PayCustomDialog = 2132017487;
        show_bottom_in_out = 2132018340;
    }
}

/**
 * Integer ID of an XML resource. It is a constant, so it is inlined into callers.
 */
public static final class xml {
    public static final int network_security_config = 2132148227;
}
}
