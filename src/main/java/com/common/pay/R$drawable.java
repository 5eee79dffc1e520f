package com.common.pay;

/**
 * Integer IDs of drawable resources. Short names like b_c_c are kept exactly as the resource names
 * they mirror.
 */
public final class R$drawable {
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

    static {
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
