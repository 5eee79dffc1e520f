package com.mivozo.camera;

public final class R {

/**
 * Resource IDs for animation files. Each value has the form 0xPPTTEEEE: package byte, type byte,
 * then entry index. For example, ai_dialog_zoom_in is 2130771982 = 0x7F01000E, which is package
 * 0x7F, type 0x01, entry 14.
 */
public static final class anim {
    /**
     * These values are fixed when the app's resources are built. Code should reference the field,
     * never the literal number, because the number can change when resources are added or removed.
     */
    public static final int ai_dialog_zoom_in = 2130771982;
    public static final int ai_dialog_zoom_out = 2130771983;
    public static final int into_alpha = 2130772008;
    public static final int out_alpha = 2130772026;
    public static final int uploading_anim = 2130772035;
    public static final int loading = 2130772036;
}

/**
 * Resource IDs for array resources. list_filter is 0x7F030000, the first entry of its type.
 */
public static final class array {
    public static final int list_filter = 2130903040;
    /**
     * This is a separate array from list_filter. Any code that pairs the two by index needs both
     * arrays to have the same length and order.
     */
    public static final int list_filter_icon = 2130903041;
}

/**
 * Resource IDs for custom view attributes declared by the app.
 */
public static final class attr {
    /**
     * The styleable array in WatermarkSuitView holds this same value. If one changes, the
     * other must change with it.
     */
    public static final int backgroundLayout = 2130968662;
}

/**
 * Resource IDs for colors. All share the type prefix 0x7F06, and black = 2131099682 = 0x7F060022,
 * entry 34.
 */
public static final class color {
    /**
     * Field names are the resource names. The hex-looking suffixes are part of the name and do not
     * guarantee the stored color.
     */
    public static final int black = 2131099682;
    public static final int color_0091FF = 2131099706;
    public static final int color_00BC2A = 2131099708;
    public static final int color_02B241 = 2131099709;
    public static final int color_041127 = 2131099710;
    public static final int color_04A65B = 2131099711;
    public static final int color_0E2BBA = 2131099712;
    public static final int color_23c68d = 2131099714;
    public static final int color_2B0800 = 2131099717;
    public static final int color_313131 = 2131099720;
    public static final int color_31a1f2 = 2131099721;
    public static final int color_32C5FF = 2131099722;
    public static final int color_333333 = 2131099723;
    public static final int color_3A6AFD = 2131099724;
    public static final int color_3A6BFD = 2131099725;
    public static final int color_3C40D3 = 2131099728;
    public static final int color_3C66FD = 2131099729;
    public static final int color_3F3F3F = 2131099730;
    public static final int color_404040 = 2131099731;
    public static final int color_595959 = 2131099736;
    public static final int color_666666 = 2131099738;
    public static final int color_666A9A = 2131099739;
    public static final int color_6993FE = 2131099740;
    public static final int color_888888 = 2131099746;
    public static final int color_919191 = 2131099747;
    public static final int color_93571A = 2131099748;
    public static final int color_A5D0FF = 2131099753;
    public static final int color_A6BBD9 = 2131099754;
    public static final int color_B0B0B0 = 2131099755;
    public static final int color_B964FF = 2131099756;
    public static final int color_BEBEBE = 2131099757;
    public static final int color_CD8C77 = 2131099759;
    public static final int color_D8D8D8 = 2131099761;
    public static final int color_E4C9B7 = 2131099764;
    public static final int color_E7E7E7 = 2131099767;
    public static final int color_E9EAEC = 2131099768;
    public static final int color_EAEBEE = 2131099770;
    public static final int color_F0F0F0 = 2131099772;
    public static final int color_F2D5C6 = 2131099773;
    public static final int color_F3F8FF = 2131099774;
    public static final int color_FD4B4B = 2131099782;
    public static final int color_FE621D = 2131099784;
    public static final int color_FFF242 = 2131099819;
    /**
     * This name has eight hex digits where most have six. It is still only a name.
     */
    public static final int color_FFFF0000 = 2131099828;
    public static final int color_black_27 = 2131099837;
    public static final int color_black_30 = 2131099838;
    public static final int color_black_40 = 2131099839;
    public static final int color_black_60 = 2131099840;
    public static final int color_camera_mode_text = 2131099841;
    public static final int color_d3d3d3 = 2131099843;
    public static final int color_ua = 2131099860;
    public static final int color_white_10 = 2131099862;
    public static final int dialog_desc_text = 2131099901;
    public static final int pay_item_tx = 2131100577;
    public static final int purple_200 = 2131100594;
    public static final int purple_500 = 2131100595;
    public static final int purple_700 = 2131100596;
    public static final int teal_200 = 2131100615;
    public static final int teal_700 = 2131100616;
    public static final int water_agreement_tx = 2131100650;
    public static final int white = 2131100651;
    public static final int color_link_btn = 2131100652;
    public static final int greenColor = 2131100653;
    public static final int mainColor = 2131100655;
    public static final int phoeniex_blue = 2131100656;
    public static final int color4 = 2131100657;
}

/**
 * Resource IDs for dimensions, with type prefix 0x7F07. app_dimen_0 = 2131165265 = 0x7F070051.
 */
public static final class dimen {
    public static final int app_dimen_0 = 2131165265;
    /**
     * An underscore in the name stands where a decimal point cannot appear in an identifier.
     */
    public static final int app_dimen_0_33 = 2131165266;
    public static final int app_dimen_1 = 2131165267;
    public static final int app_dimen_10 = 2131165268;
    public static final int app_dimen_100 = 2131165269;
    public static final int app_dimen_10_5 = 2131165270;
    public static final int app_dimen_11 = 2131165271;
    public static final int app_dimen_12 = 2131165272;
    public static final int app_dimen_120 = 2131165273;
    public static final int app_dimen_13 = 2131165274;
    public static final int app_dimen_134 = 2131165275;
    public static final int app_dimen_13_5 = 2131165276;
    public static final int app_dimen_14 = 2131165277;
    public static final int app_dimen_140 = 2131165278;
    public static final int app_dimen_15 = 2131165279;
    public static final int app_dimen_17 = 2131165282;
    public static final int app_dimen_18 = 2131165283;
    public static final int app_dimen_2 = 2131165285;
    public static final int app_dimen_20 = 2131165286;
    public static final int app_dimen_200 = 2131165287;
    public static final int app_dimen_21 = 2131165288;
    public static final int app_dimen_22 = 2131165289;
    public static final int app_dimen_23 = 2131165290;
    public static final int app_dimen_24 = 2131165292;
    public static final int app_dimen_25 = 2131165293;
    public static final int app_dimen_26 = 2131165294;
    public static final int app_dimen_26_67 = 2131165296;
    public static final int app_dimen_27 = 2131165297;
    public static final int app_dimen_28 = 2131165298;
    public static final int app_dimen_280 = 2131165299;
    public static final int app_dimen_3 = 2131165301;
    public static final int app_dimen_30 = 2131165302;
    public static final int app_dimen_32 = 2131165303;
    public static final int app_dimen_33 = 2131165304;
    public static final int app_dimen_34 = 2131165305;
    public static final int app_dimen_35 = 2131165306;
    public static final int app_dimen_36 = 2131165307;
    public static final int app_dimen_37 = 2131165308;
    public static final int app_dimen_4 = 2131165310;
    public static final int app_dimen_40 = 2131165311;
    public static final int app_dimen_41 = 2131165312;
    public static final int app_dimen_44 = 2131165313;
    public static final int app_dimen_46 = 2131165314;
    public static final int app_dimen_48 = 2131165315;
    public static final int app_dimen_5 = 2131165316;
    public static final int app_dimen_52 = 2131165318;
    public static final int app_dimen_56 = 2131165319;
    public static final int app_dimen_6 = 2131165320;
    public static final int app_dimen_60 = 2131165321;
    public static final int app_dimen_67 = 2131165322;
    public static final int app_dimen_7 = 2131165323;
    public static final int app_dimen_70 = 2131165324;
    public static final int app_dimen_8 = 2131165325;
    public static final int app_dimen_80 = 2131165326;
    public static final int app_dimen_9 = 2131165327;
    /**
     * The water_ group is numbered separately from the app_ group because entries are ordered by
     * name.
     */
    public static final int water_dimen_0 = 2131166332;
    public static final int water_dimen_150 = 2131166333;
    public static final int water_dimen_55 = 2131166334;
}

/**
 * Resource IDs for drawables, with type prefix 0x7F08. app_ic_right_allow_black = 2131230841 =
 * 0x7F080079.
 */
public static final class drawable {
    public static final int app_ic_right_allow_black = 2131230841;
    public static final int app_unread_dot = 2131230843;
    public static final int bg_feedback_btn = 2131230885;
    public static final int bg_home_tab = 2131230888;
    /**
     * The short letter-coded names are used exactly as declared. Renaming one requires renaming
     * the resource file too.
     */
    public static final int hqsyxj_app_a_i = 2131230967;
    public static final int hqsyxj_app_b_b_c = 2131230968;
    public static final int hqsyxj_app_b_b_c_m = 2131230969;
    public static final int hqsyxj_app_b_b_c_x = 2131230970;
    public static final int hqsyxj_app_b_b_i = 2131230971;
    public static final int hqsyxj_app_b_c = 2131230972;
    public static final int hqsyxj_app_b_c_c = 2131230973;
    public static final int hqsyxj_app_b_c_j = 2131230974;
    public static final int hqsyxj_app_b_c_m = 2131230975;
    public static final int hqsyxj_app_b_c_m_i = 2131230976;
    public static final int hqsyxj_app_b_c_n_j = 2131230977;
    public static final int hqsyxj_app_b_c_s = 2131230978;
    public static final int hqsyxj_app_b_g = 2131230979;
    public static final int hqsyxj_app_b_g_b = 2131230980;
    public static final int hqsyxj_app_b_g_o = 2131230981;
    public static final int hqsyxj_app_b_g_o_p = 2131230982;
    public static final int hqsyxj_app_b_g_t_s_b = 2131230983;
    public static final int hqsyxj_app_b_i_b = 2131230984;
    public static final int hqsyxj_app_b_i_c = 2131230985;
    public static final int hqsyxj_app_b_j = 2131230986;
    public static final int hqsyxj_app_b_l = 2131230987;
    public static final int hqsyxj_app_b_l_t = 2131230988;
    public static final int hqsyxj_app_b_p_c_b = 2131230989;
    public static final int hqsyxj_app_b_p_s = 2131230990;
    public static final int hqsyxj_app_b_p_s_i = 2131230991;
    public static final int hqsyxj_app_b_r_d = 2131230992;
    public static final int hqsyxj_app_b_r_s = 2131230993;
    public static final int hqsyxj_app_b_s = 2131230994;
    public static final int hqsyxj_app_b_t = 2131230995;
    public static final int hqsyxj_app_b_t_b = 2131230996;
    public static final int hqsyxj_app_b_t_e = 2131230997;
    public static final int hqsyxj_app_b_t_h_f = 2131230998;
    public static final int hqsyxj_app_b_t_i = 2131230999;
    public static final int hqsyxj_app_b_w_c = 2131231000;
    public static final int hqsyxj_app_b_w_c_p = 2131231001;
    public static final int hqsyxj_app_b_w_e = 2131231002;
    public static final int hqsyxj_app_b_w_e_t = 2131231003;
    public static final int hqsyxj_app_b_w_m = 2131231004;
    public static final int hqsyxj_app_b_w_m_t = 2131231005;
    public static final int hqsyxj_app_b_w_p_t = 2131231006;
    public static final int hqsyxj_app_b_w_p_t_i = 2131231007;
    public static final int hqsyxj_app_b_w_r = 2131231008;
    public static final int hqsyxj_app_bg_white_corner8 = 2131231009;
    public static final int hqsyxj_app_c_t = 2131231010;
    public static final int hqsyxj_app_d_t_t_i = 2131231011;
    public static final int hqsyxj_app_f_t_a = 2131231012;
    public static final int hqsyxj_app_f_t_b = 2131231013;
    public static final int hqsyxj_app_f_t_c = 2131231014;
    public static final int hqsyxj_app_f_t_e = 2131231015;
    public static final int hqsyxj_app_f_t_f = 2131231016;
    public static final int hqsyxj_app_f_t_f_p = 2131231017;
    public static final int hqsyxj_app_f_t_h = 2131231018;
    public static final int hqsyxj_app_f_t_i = 2131231019;
    public static final int hqsyxj_app_f_t_l = 2131231020;
    public static final int hqsyxj_app_f_t_r = 2131231021;
    public static final int hqsyxj_app_f_t_s = 2131231022;
    public static final int hqsyxj_app_f_t_s_b = 2131231023;
    public static final int hqsyxj_app_f_t_s_k = 2131231024;
    public static final int hqsyxj_app_f_t_s_m = 2131231025;
    public static final int hqsyxj_app_f_t_s_n = 2131231026;
    public static final int hqsyxj_app_f_t_s_q = 2131231027;
    public static final int hqsyxj_app_f_t_s_v = 2131231028;
    public static final int hqsyxj_app_f_t_t = 2131231029;
    public static final int hqsyxj_app_f_t_w = 2131231030;
    public static final int hqsyxj_app_f_t_w_p = 2131231031;
    public static final int hqsyxj_app_i_a_1 = 2131231032;
    public static final int hqsyxj_app_i_a_2 = 2131231033;
    public static final int hqsyxj_app_i_a_3 = 2131231034;
    public static final int hqsyxj_app_i_a_t = 2131231035;
    public static final int hqsyxj_app_i_a_t_k = 2131231036;
    public static final int hqsyxj_app_i_a_w = 2131231037;
    public static final int hqsyxj_app_i_b = 2131231038;
    public static final int hqsyxj_app_i_b_t = 2131231039;
    public static final int hqsyxj_app_i_c = 2131231040;
    public static final int hqsyxj_app_i_c_a = 2131231041;
    public static final int hqsyxj_app_i_c_c = 2131231042;
    public static final int hqsyxj_app_i_c_f = 2131231043;
    public static final int hqsyxj_app_i_c_m = 2131231044;
    public static final int hqsyxj_app_i_c_n = 2131231045;
    public static final int hqsyxj_app_i_c_t = 2131231046;
    public static final int hqsyxj_app_i_c_t_c = 2131231047;
    public static final int hqsyxj_app_i_c_u = 2131231048;
    public static final int hqsyxj_app_i_d_p = 2131231049;
    public static final int hqsyxj_app_i_e = 2131231050;
    public static final int hqsyxj_app_i_e_t = 2131231051;
    public static final int hqsyxj_app_i_f = 2131231052;
    public static final int hqsyxj_app_i_f_o = 2131231053;
    public static final int hqsyxj_app_i_f_o_o = 2131231054;
    public static final int hqsyxj_app_i_f_o_t = 2131231055;
    public static final int hqsyxj_app_i_f_s = 2131231056;
    public static final int hqsyxj_app_i_l = 2131231057;
    public static final int hqsyxj_app_i_l_b = 2131231058;
    public static final int hqsyxj_app_i_l_h = 2131231059;
    public static final int hqsyxj_app_i_l_i = 2131231060;
    public static final int hqsyxj_app_i_m = 2131231061;
    public static final int hqsyxj_app_i_m_m = 2131231062;
    public static final int hqsyxj_app_i_m_t = 2131231063;
    public static final int hqsyxj_app_i_n_e = 2131231064;
    public static final int hqsyxj_app_i_o_t = 2131231065;
    public static final int hqsyxj_app_i_p = 2131231066;
    public static final int hqsyxj_app_i_p_t = 2131231067;
    public static final int hqsyxj_app_i_p_t_k = 2131231068;
    public static final int hqsyxj_app_i_p_z = 2131231069;
    public static final int hqsyxj_app_i_r = 2131231070;
    public static final int hqsyxj_app_i_r_a = 2131231071;
    public static final int hqsyxj_app_i_r_o = 2131231072;
    public static final int hqsyxj_app_i_r_o_n = 2131231073;
    public static final int hqsyxj_app_i_r_r = 2131231074;
    public static final int hqsyxj_app_i_r_s = 2131231075;
    public static final int hqsyxj_app_i_r_s_d = 2131231076;
    public static final int hqsyxj_app_i_s = 2131231077;
    public static final int hqsyxj_app_i_s_c = 2131231078;
    public static final int hqsyxj_app_i_s_l = 2131231079;
    public static final int hqsyxj_app_i_s_p = 2131231080;
    public static final int hqsyxj_app_i_s_p_k = 2131231081;
    public static final int hqsyxj_app_i_s_q = 2131231082;
    public static final int hqsyxj_app_i_s_qk = 2131231083;
    public static final int hqsyxj_app_i_s_v = 2131231084;
    public static final int hqsyxj_app_i_s_w = 2131231085;
    public static final int hqsyxj_app_i_s_w_n = 2131231086;
    public static final int hqsyxj_app_i_setting = 2131231087;
    public static final int hqsyxj_app_i_t = 2131231088;
    public static final int hqsyxj_app_i_t_c = 2131231089;
    public static final int hqsyxj_app_i_t_d = 2131231090;
    public static final int hqsyxj_app_i_t_e = 2131231091;
    public static final int hqsyxj_app_i_t_p_c = 2131231092;
    public static final int hqsyxj_app_i_t_p_o_s = 2131231093;
    public static final int hqsyxj_app_i_t_t = 2131231094;
    public static final int hqsyxj_app_i_w = 2131231095;
    public static final int hqsyxj_app_i_w_a_a = 2131231096;
    public static final int hqsyxj_app_i_w_a_t = 2131231097;
    public static final int hqsyxj_app_i_w_p_b = 2131231098;
    public static final int hqsyxj_app_i_w_s = 2131231099;
    public static final int hqsyxj_app_i_w_t = 2131231100;
    public static final int hqsyxj_app_l_b = 2131231101;
    public static final int hqsyxj_app_l_p = 2131231102;
    public static final int hqsyxj_app_n_f = 2131231103;
    public static final int hqsyxj_app_n_m_d = 2131231104;
    public static final int hqsyxj_app_n_r = 2131231105;
    public static final int hqsyxj_app_s_l = 2131231106;
    public static final int hqsyxj_app_t_i_1 = 2131231107;
    public static final int hqsyxj_app_t_i_2 = 2131231108;
    public static final int hqsyxj_app_t_i_d = 2131231109;
    public static final int hqsyxj_app_u_d = 2131231110;
    public static final int hqsyxj_app_w_a_b_b = 2131231111;
    public static final int hqsyxj_app_w_b_c = 2131231112;
    public static final int hqsyxj_app_w_d_b_b = 2131231113;
    public static final int hqsyxj_app_w_s_b = 2131231114;
    /**
     * The hqsyxj_pay_ group follows hqsyxj_app_ in alphabetical order, so its indices continue
     * from that group.
     */
    public static final int hqsyxj_pay_b_j_t = 2131231115;
    public static final int hqsyxj_pay_b_o_b_h = 2131231116;
    public static final int hqsyxj_pay_b_p_b = 2131231117;
    public static final int hqsyxj_pay_b_t = 2131231118;
    public static final int hqsyxj_pay_b_t_p_p_c = 2131231119;
    public static final int hqsyxj_pay_b_t_p_p_n = 2131231120;
    public static final int hqsyxj_pay_b_t_p_p_s = 2131231121;
    public static final int hqsyxj_pay_i_a = 2131231122;
    public static final int hqsyxj_pay_i_c = 2131231123;
    public static final int hqsyxj_pay_i_c_c = 2131231124;
    public static final int hqsyxj_pay_i_c_m = 2131231125;
    public static final int hqsyxj_pay_i_c_u = 2131231126;
    public static final int hqsyxj_pay_i_c_v = 2131231127;
    public static final int hqsyxj_pay_i_d_c = 2131231128;
    public static final int hqsyxj_pay_i_j_t = 2131231129;
    public static final int hqsyxj_pay_i_u_h_i = 2131231130;
    public static final int hqsyxj_pay_i_w = 2131231131;
    public static final int hqsyxj_pay_i_w_c = 2131231132;
    public static final int hqsyxj_pay_i_w_u = 2131231133;
    public static final int ic_bg_go_to_vip_center = 2131231174;
    public static final int ic_camera = 2131231177;
    public static final int ic_home = 2131231198;
    public static final int ic_home_banner_1 = 2131231199;
    public static final int ic_home_banner_2 = 2131231200;
    public static final int ic_home_banner_3 = 2131231201;
    public static final int ic_home_function_1 = 2131231202;
    public static final int ic_home_function_2 = 2131231203;
    public static final int ic_home_function_3 = 2131231204;
    public static final int ic_home_function_4 = 2131231205;
    public static final int ic_home_indicator = 2131231206;
    public static final int ic_home_selected = 2131231207;
    public static final int ic_home_unselected = 2131231208;
    public static final int ic_launcher_background = 2131231211;
    public static final int ic_mine = 2131231215;
    public static final int ic_mine_selected = 2131231216;
    public static final int ic_mine_unselected = 2131231217;
    public static final int ic_notifications_flag = 2131231222;
    public static final int ic_user_head_img = 2131231267;
    public static final int ic_user_next = 2131231268;
    public static final int icon_dialog_bg_10 = 2131231277;
    public static final int icon_online_custom_close = 2131231283;
    public static final int icon_open_vip_next = 2131231284;
    public static final int icon_vip_flag = 2131231292;
    public static final int img_top_bg = 2131231308;
    public static final int shape_bg_white_12 = 2131231410;
    public static final int shape_set_vip_bg = 2131231422;
    public static final int splash_logo = 2131231425;
    public static final int team_info_item_label = 2131231463;
    public static final int team_info_item_label1 = 2131231464;
    public static final int ic_altitude_high = 2131231465;
    public static final int ic_altitude_mid = 2131231466;
    public static final int ic_altitude_low = 2131231467;
    public static final int drawable_rct_border = 2131231468;
    public static final int loading_spinner = 2131231469;
}

/**
 * Resource IDs for view ids, with type prefix 0x7F09. TvTitle = 2131296274 = 0x7F090012.
 */
public static final class id {
    /**
     * Entries sort with uppercase before lowercase, which is why TvTitle precedes altitude.
     */
    public static final int TvTitle = 2131296274;
    public static final int altitude = 2131296348;
    public static final int altitude_name1 = 2131296349;
    public static final int altitude_name2 = 2131296350;
    public static final int altitude_name3 = 2131296351;
    public static final int altitude_name4 = 2131296352;
    public static final int altitude_name5 = 2131296353;
    public static final int app_copyright = 2131296361;
    public static final int app_filing = 2131296362;
    public static final int app_link = 2131296364;
    public static final int app_name = 2131296365;
    public static final int app_version = 2131296366;
    public static final int authorize = 2131296371;
    public static final int avatar = 2131296397;
    public static final int bannerIndicator = 2131296401;
    public static final int bannerView = 2131296402;
    public static final int bingronFragmentSettingRv = 2131296408;
    public static final int bottom_center = 2131296412;
    public static final int bottom_layout = 2131296413;
    public static final int bottom_menu = 2131296414;
    public static final int brand_im = 2131296421;
    public static final int btn_close = 2131296426;
    public static final int btn_done = 2131296427;
    public static final int btn_go = 2131296428;
    public static final int btn_refresh = 2131296430;
    public static final int btn_save = 2131296431;
    public static final int btn_share = 2131296432;
    public static final int btn_use = 2131296433;
    public static final int btn_watermark = 2131296434;
    public static final int cac_privacy_cancel = 2131296437;
    public static final int cac_privacy_confirm = 2131296438;
    public static final int cac_privacy_message = 2131296439;
    public static final int cac_privacy_title = 2131296440;
    public static final int camera = 2131296443;
    public static final int camera_mode_photo = 2131296444;
    public static final int camera_mode_scroller = 2131296445;
    public static final int camera_mode_video = 2131296446;
    public static final int camera_top = 2131296447;
    public static final int cancel = 2131296448;
    public static final int cl_address = 2131296471;
    public static final int cl_bottom = 2131296472;
    public static final int cl_person_info = 2131296473;
    public static final int cl_photo = 2131296474;
    public static final int cl_root = 2131296475;
    public static final int cl_share = 2131296476;
    public static final int cl_time = 2131296477;
    public static final int cl_vip_range = 2131296478;
    public static final int close = 2131296483;
    public static final int close_btn = 2131296484;
    public static final int confirm = 2131296489;
    public static final int contact = 2131296495;
    public static final int contact_tx = 2131296496;
    public static final int content = 2131296498;
    public static final int copy = 2131296508;
    public static final int crop_view = 2131296513;
    public static final int cur_altitude = 2131296516;
    public static final int cv_logo = 2131296521;
    public static final int desc_text_1 = 2131296533;
    public static final int desc_text_2 = 2131296534;
    public static final int desc_text_3 = 2131296535;
    public static final int dialog_content = 2131296542;
    public static final int dialog_desc = 2131296543;
    public static final int dialog_title = 2131296546;
    public static final int dirNameTv = 2131296548;
    public static final int divider = 2131296556;
    public static final int edit = 2131296573;
    public static final int edit_layout = 2131296574;
    public static final int edit_list = 2131296575;
    public static final int edit_name = 2131296576;
    public static final int edit_save_btn = 2131296578;
    public static final int edit_text = 2131296579;
    public static final int edit_title = 2131296580;
    public static final int filter_card = 2131296609;
    public static final int filter_click_placeholder = 2131296610;
    public static final int folderNameView = 2131296621;
    public static final int folderNameViewCard = 2131296622;
    public static final int folderPopLocation = 2131296623;
    public static final int fragmentContainer = 2131296626;
    public static final int gl_horizontal_0_6 = 2131296633;
    public static final int gl_middle = 2131296634;
    public static final int gl_top = 2131296635;
    public static final int gl_vertical_middle = 2131296636;
    public static final int go_permission = 2131296638;
    public static final int group_altitude = 2131296642;
    public static final int group_filter = 2131296644;
    public static final int group_info = 2131296645;
    public static final int group_name = 2131296646;
    public static final int group_pause = 2131296647;
    public static final int group_photo = 2131296648;
    public static final int group_photo_album = 2131296649;
    public static final int group_switch = 2131296650;
    public static final int group_team = 2131296651;
    public static final int group_watermark = 2131296653;
    public static final int head_img = 2131296658;
    public static final int homeBannerIv = 2131296668;
    public static final int homeTopIvBg = 2131296669;
    public static final int ic = 2131296682;
    public static final int im_team = 2131296688;
    public static final int indicator_date = 2131296699;
    public static final int info = 2131296701;
    public static final int input_info = 2131296702;
    public static final int invite = 2131296704;
    public static final int invite_number = 2131296705;
    public static final int is_original_group = 2131296707;
    public static final int is_original_radio = 2131296708;
    public static final int is_original_txt = 2131296709;
    public static final int item_arrow = 2131296719;
    public static final int item_divide = 2131296720;
    public static final int item_switch = 2131296721;
    public static final int item_text = 2131296722;
    public static final int item_title = 2131296723;
    public static final int ivCrown = 2131296728;
    public static final int iv_address = 2131296742;
    public static final int iv_back = 2131296745;
    public static final int iv_camera = 2131296747;
    public static final int iv_close = 2131296748;
    public static final int iv_crown = 2131296749;
    public static final int iv_desc_1 = 2131296750;
    public static final int iv_desc_2 = 2131296751;
    public static final int iv_edit = 2131296752;
    public static final int iv_filter = 2131296756;
    public static final int iv_filter_selected = 2131296757;
    public static final int iv_flash = 2131296758;
    public static final int iv_header = 2131296759;
    public static final int iv_icon = 2131296760;
    public static final int iv_image = 2131296761;
    public static final int iv_member_header = 2131296762;
    public static final int iv_pause = 2131296767;
    public static final int iv_person_img = 2131296768;
    public static final int iv_photo = 2131296769;
    public static final int iv_photo_album = 2131296770;
    public static final int iv_photo_shadow = 2131296771;
    public static final int iv_reverse = 2131296772;
    public static final int iv_right_allow = 2131296773;
    public static final int iv_setting = 2131296774;
    public static final int iv_share = 2131296775;
    public static final int iv_shutter = 2131296776;
    public static final int iv_switch = 2131296779;
    public static final int iv_team = 2131296780;
    public static final int iv_tehui_flag = 2131296781;
    public static final int iv_time = 2131296782;
    public static final int iv_title = 2131296783;
    public static final int iv_vip = 2131296784;
    public static final int iv_watermark = 2131296793;
    public static final int join_team_btn = 2131296794;
    public static final int line = 2131296806;
    public static final int ll_coordinate = 2131296835;
    public static final int loading_bg = 2131296836;
    public static final int loading_pre = 2131296837;
    public static final int local = 2131296838;
    public static final int local_divide = 2131296839;
    public static final int local_name = 2131296840;
    public static final int local_switch = 2131296841;
    public static final int local_synchronize = 2131296842;
    public static final int location = 2131296843;
    public static final int logo = 2131296844;
    public static final int max_members = 2131296874;
    public static final int media_thumb = 2131296875;
    public static final int mineInformationBtn = 2131296880;
    public static final int name = 2131296917;
    public static final int name_title = 2131296918;
    public static final int network_error = 2131296935;
    public static final int no_data_bg = 2131296954;
    public static final int no_data_group = 2131296955;
    public static final int no_data_img = 2131296956;
    public static final int no_data_tips = 2131296957;
    public static final int no_members_layout = 2131296958;
    public static final int no_permission_bg = 2131296959;
    public static final int no_permission_group = 2131296960;
    public static final int no_permission_img = 2131296961;
    public static final int no_permission_tips = 2131296962;
    public static final int now_tx = 2131296969;
    public static final int number = 2131296970;
    public static final int option_layout = 2131296975;
    public static final int parent = 2131296985;
    public static final int pay_btn = 2131296995;
    /**
     * The ali and wx channel ids come in matching sets of check, desc and icon. Layouts that use
     * one set are expected to declare all of them.
     */
    public static final int pay_channel_ali = 2131296997;
    public static final int pay_channel_ali_check = 2131296998;
    public static final int pay_channel_ali_desc = 2131296999;
    public static final int pay_channel_ali_icon = 2131297000;
    public static final int pay_channel_area = 2131297001;
    public static final int pay_channel_wx = 2131297005;
    public static final int pay_channel_wx_check = 2131297006;
    public static final int pay_channel_wx_desc = 2131297007;
    public static final int pay_channel_wx_icon = 2131297008;
    public static final int pay_confirm_check = 2131297009;
    public static final int pay_confirm_desc = 2131297010;
    public static final int pay_once_bubble_hint = 2131297014;
    public static final int pay_once_confirm_check = 2131297015;
    public static final int pay_sub_desc = 2131297016;
    public static final int pay_sub_desc_start_line = 2131297017;
    public static final int pay_trial_check_group = 2131297023;
    public static final int permission = 2131297027;
    public static final int permission_info = 2131297028;
    public static final int permission_title = 2131297029;
    public static final int photo = 2131297030;
    public static final int photo_synchronize = 2131297031;
    public static final int price_text = 2131297048;
    public static final int price_unit_text = 2131297049;
    public static final int product_1 = 2131297052;
    public static final int product_2 = 2131297053;
    public static final int product_area = 2131297054;
    public static final int product_bg = 2131297055;
    public static final int product_item = 2131297059;
    public static final int property_content = 2131297067;
    public static final int record_video = 2131297083;
    public static final int recyclerView = 2131297086;
    public static final int renewal_desc = 2131297095;
    public static final int rl_title = 2131297113;
    public static final int root = 2131297114;
    public static final int rv = 2131297122;
    public static final int rvWatermark = 2131297123;
    public static final int rv_filter = 2131297124;
    public static final int rv_filter_selector = 2131297125;
    public static final int rv_team = 2131297127;
    public static final int select_im = 2131297165;
    public static final int selectedIvFlag = 2131297167;
    public static final int setting = 2131297169;
    public static final int share = 2131297170;
    public static final int share_tx = 2131297171;
    public static final int space_statusbar = 2131297188;
    public static final int status = 2131297213;
    public static final int statusBar = 2131297214;
    public static final int status_bar = 2131297215;
    public static final int status_bar_space = 2131297216;
    public static final int stub_no_location_service = 2131297221;
    public static final int tab_layout = 2131297269;
    public static final int take_photo = 2131297283;
    public static final int team_edition_card = 2131297284;
    public static final int team_tab_text = 2131297285;
    public static final int tehui_group = 2131297286;
    public static final int time = 2131297306;
    public static final int title = 2131297315;
    public static final int title_bar_back = 2131297318;
    public static final int title_bar_title = 2131297320;
    public static final int toolbar = 2131297325;
    public static final int topElasticSpace = 2131297329;
    public static final int tvFunction1 = 2131297345;
    public static final int tvFunction2 = 2131297346;
    public static final int tvFunction3 = 2131297347;
    public static final int tvFunction4 = 2131297348;
    public static final int tvHotWatermark = 2131297354;
    public static final int tvPersonInfo = 2131297363;
    public static final int tvThirdParty = 2131297368;
    public static final int tv_address = 2131297378;
    public static final int tv_area = 2131297380;
    public static final int tv_cancel = 2131297385;
    public static final int tv_company = 2131297386;
    public static final int tv_confirm = 2131297387;
    public static final int tv_content = 2131297388;
    public static final int tv_coordinate = 2131297390;
    public static final int tv_date = 2131297391;
    public static final int tv_date_txt = 2131297392;
    public static final int tv_duration = 2131297396;
    public static final int tv_filter = 2131297399;
    public static final int tv_flag_txt = 2131297400;
    public static final int tv_go_to_setup = 2131297401;
    public static final int tv_hire_member = 2131297402;
    public static final int tv_ignore = 2131297403;
    public static final int tv_latitude = 2131297405;
    public static final int tv_latitude_direction = 2131297406;
    public static final int tv_lock_vip = 2131297408;
    public static final int tv_logout_info = 2131297411;
    public static final int tv_logout_team = 2131297412;
    public static final int tv_longitude = 2131297413;
    public static final int tv_longitude_direction = 2131297414;
    public static final int tv_manager = 2131297415;
    public static final int tv_member = 2131297416;
    public static final int tv_member_flag = 2131297417;
    public static final int tv_member_number = 2131297418;
    public static final int tv_message = 2131297419;
    public static final int tv_name = 2131297428;
    public static final int tv_no_location_service = 2131297431;
    public static final int tv_no_members = 2131297432;
    public static final int tv_pause = 2131297433;
    public static final int tv_people = 2131297434;
    public static final int tv_people_number = 2131297435;
    public static final int tv_perm_title = 2131297436;
    public static final int tv_person_info = 2131297437;
    public static final int tv_person_name = 2131297438;
    public static final int tv_phone_num = 2131297439;
    public static final int tv_photo_album = 2131297440;
    public static final int tv_remark = 2131297444;
    public static final int tv_remark_info = 2131297445;
    public static final int tv_saved_to_album = 2131297453;
    public static final int tv_send_email = 2131297454;
    public static final int tv_share = 2131297455;
    public static final int tv_switch = 2131297458;
    public static final int tv_team = 2131297459;
    public static final int tv_team_name = 2131297460;
    public static final int tv_team_name_title = 2131297461;
    public static final int tv_time = 2131297462;
    public static final int tv_title = 2131297463;
    public static final int tv_vip_body = 2131297465;
    public static final int tv_vip_title = 2131297479;
    public static final int tv_watermark = 2131297480;
    public static final int tv_week = 2131297482;
    public static final int tv_zoom_ratio = 2131297483;
    public static final int tx_name = 2131297484;
    public static final int tx_team_intro_desc_2 = 2131297485;
    public static final int tx_team_intro_desc_3 = 2131297486;
    public static final int tx_team_intro_desc_4 = 2131297487;
    public static final int tx_team_intro_desc_5 = 2131297488;
    public static final int txt_guide_1 = 2131297489;
    public static final int txt_guide_2 = 2131297490;
    public static final int txt_guide_3 = 2131297491;
    public static final int unit_altitude = 2131297509;
    public static final int unread_flag = 2131297511;
    public static final int username = 2131297531;
    public static final int vi = 2131297533;
    public static final int viewVipRangeWraper = 2131297536;
    public static final int view_pager = 2131297540;
    public static final int view_shutter_animation = 2131297542;
    public static final int view_space = 2131297543;
    public static final int vip_pay_group = 2131297576;
    public static final int vp = 2131297581;
    public static final int vs_empty = 2131297582;
    public static final int watermark_background = 2131297583;
    public static final int watermark_foreground = 2131297584;
    public static final int watermark_logo = 2131297585;
    public static final int watermark_suit = 2131297586;
    public static final int wx_name = 2131297601;
    public static final int error_back = 2131297602;
    public static final int exit_hp = 2131297603;
    public static final int exit_hp_one = 2131297604;
    public static final int exit_hp_tree = 2131297605;
    public static final int exit_hp_two = 2131297606;
    public static final int status_bar_spacer = 2131297607;
    public static final int back_button = 2131297608;
    public static final int team_pay_icon = 2131297609;
    public static final int service_text = 2131297610;
    public static final int agreement_text = 2131297611;
    public static final int auto_renew_check = 2131297612;
    public static final int auto_renew_icon = 2131297613;
    public static final int channel_one_layout = 2131297614;
    public static final int channel_one_toggle = 2131297615;
    public static final int channel_zero_layout = 2131297616;
    public static final int channel_zero_toggle = 2131297617;
    public static final int pay_tip_text = 2131297618;
    public static final int product1 = 2131297619;
    public static final int product2 = 2131297620;
    public static final int subscribe_group = 2131297621;
    public static final int unit_text = 2131297622;
    public static final int price_text_tip = 2131297623;
    public static final int buy_now_text = 2131297624;
    public static final int offer_mark = 2131297625;
    public static final int label1 = 2131297626;
    public static final int label2 = 2131297627;
    public static final int label3 = 2131297628;
    public static final int label4 = 2131297629;
    public static final int label5 = 2131297630;
    public static final int label6 = 2131297631;
    public static final int iv_altitude = 2131297632;
    public static final int tv_limit = 2131297633;
    public static final int tv_location = 2131297634;
    public static final int im_icon_location = 2131297635;
    public static final int im_icon_remark = 2131297636;
    public static final int im_icon_school_bus = 2131297637;
    public static final int tv_shadow = 2131297638;
    public static final int item_sub_page_good_iv_header = 2131297639;
    public static final int item_sub_page_good_tv_name = 2131297640;
    public static final int item_sub_page_good_tv_msg = 2131297641;
    public static final int item_sub_page_good_iv_star = 2131297642;
    public static final int item_sub_vip_feature_iv = 2131297643;
    public static final int item_sub_vip_feature_tv = 2131297644;
}

/**
 * Resource IDs for layouts, with type prefix 0x7F0C. activity_about = 2131492892 = 0x7F0C001C.
 */
public static final class layout {
    public static final int activity_about = 2131492892;
    public static final int activity_camera = 2131492894;
    public static final int activity_crop = 2131492895;
    public static final int activity_guide = 2131492897;
    public static final int activity_image_display = 2131492898;
    public static final int activity_invite = 2131492899;
    public static final int activity_launcher = 2131492900;
    public static final int activity_location_list = 2131492901;
    public static final int activity_main = 2131492902;
    public static final int activity_mark_list = 2131492903;
    public static final int activity_media_picker = 2131492904;
    public static final int activity_my_team = 2131492907;
    public static final int activity_settings = 2131492913;
    public static final int activity_take_photo_result = 2131492918;
    public static final int activity_team_intro = 2131492919;
    public static final int activity_team_pay = 2131492920;
    public static final int activity_team_settings = 2131492921;
    public static final int activity_text_edit = 2131492923;
    public static final int activity_watermark_save = 2131492924;
    public static final int dialog_feedback = 2131492952;
    public static final int dialog_invite = 2131492954;
    public static final int dialog_logout_layout = 2131492958;
    public static final int dialog_main_join = 2131492959;
    public static final int dialog_no_copy_join = 2131492961;
    public static final int dialog_permission = 2131492964;
    public static final int dialog_team_common = 2131492966;
    public static final int dialog_ua_privacy = 2131492967;
    public static final int dialog_watermark_edit = 2131492969;
    /**
     * The field name matches the layout file name as spelled, including its spelling.
     */
    public static final int fragmen_home = 2131492971;
    public static final int fragment_loading = 2131492973;
    public static final int fragment_photo_record = 2131492979;
    public static final int fragment_setting = 2131492980;
    public static final int fragment_team_manager = 2131492984;
    public static final int item_filter = 2131492988;
    public static final int item_home_mark_list = 2131492989;
    public static final int item_image_display = 2131492990;
    public static final int item_location_list = 2131492991;
    public static final int item_mark_list = 2131492992;
    public static final int item_media_picker = 2131492993;
    public static final int item_media_picker_directory = 2131492994;
    public static final int item_my_team_tab = 2131492997;
    public static final int item_photo = 2131492999;
    public static final int item_record = 2131493000;
    public static final int item_settings_radio = 2131493006;
    public static final int item_settings_txt = 2131493007;
    public static final int item_team_manager_header = 2131493010;
    public static final int item_team_manager_member = 2131493011;
    public static final int item_team_manager_name = 2131493012;
    public static final int item_watermark_edit = 2131493018;
    public static final int item_watermark_work = 2131493019;
    public static final int layout_filter_selector = 2131493023;
    public static final int layout_home_banner_item = 2131493024;
    public static final int layout_no_location_service = 2131493026;
    public static final int layout_record_option = 2131493030;
    public static final int layout_tab_home = 2131493034;
    public static final int layout_take_photo_option = 2131493035;
    public static final int layout_team_edit_content = 2131493036;
    public static final int layout_watermark_altitude = 2131493038;
    public static final int layout_watermark_attendance = 2131493039;
    public static final int layout_watermark_brand = 2131493040;
    public static final int layout_watermark_camera_preview = 2131493041;
    public static final int layout_watermark_coordinate = 2131493042;
    public static final int layout_watermark_custom = 2131493043;
    public static final int layout_watermark_engineering = 2131493044;
    public static final int layout_watermark_logo = 2131493045;
    public static final int layout_watermark_meeting = 2131493046;
    public static final int layout_watermark_patrol = 2131493047;
    public static final int layout_watermark_property = 2131493048;
    public static final int layout_watermark_save_image = 2131493049;
    public static final int layout_watermark_scene = 2131493050;
    public static final int layout_watermark_self_test = 2131493051;
    public static final int layout_watermark_suit = 2131493052;
    public static final int layout_watermark_view = 2131493053;
    public static final int permission_description_popup = 2131493124;
    public static final int photo_empty = 2131493125;
    public static final int photo_network_error = 2131493126;
    public static final int team_pay_layout_product_item = 2131493139;
    public static final int fragment_album_item = 2131493140;
    public static final int fragment_select_layout = 2131493141;
    public static final int fragment_member_item = 2131493142;
    public static final int layout_team = 2131493143;
    public static final int dialog_call = 2131493144;
}

/**
 * Resource IDs for mipmaps, with type prefix 0x7F0F. ic_launcher is entry 0.
 */
public static final class mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_foreground = 2131689473;
    public static final int ic_launcher_round = 2131689474;
    public static final int icon_down_arrow = 2131689475;
    public static final int icon_folder_selected = 2131689476;
}

/**
 * Resource IDs for strings, with type prefix 0x7F13. agc_0692… = 2131951644 = 0x7F13001C.
 */
public static final class string {
    /**
     * The long agc_ names are kept exactly as they stand. Code that looks up a string by name must
     * use the full identifier.
     */
    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951644;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951645;
    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951646;
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131951647;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951648;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951649;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951650;
    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951651;
    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951652;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951653;
    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951654;
    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951655;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951656;
    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951657;
    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951658;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951659;
    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951660;
    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951661;
    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951662;
    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951663;
    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951664;
    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951665;
    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951666;
    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951667;
    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951668;
    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951669;
    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951670;
    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131951671;
    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951672;
    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951673;
    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131951674;
    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951675;
    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131951676;
    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951677;
    public static final int app_str_clear_vip = 2131951682;
    public static final int app_str_clear_vip_success = 2131951683;
    public static final int app_str_person_info = 2131951684;
    public static final int app_str_third_party_information = 2131951685;
    public static final int b_f = 2131951695;
    public static final int hot_watermark = 2131951728;
    public static final int hqsyxj_app_a = 2131951729;
    public static final int hqsyxj_app_a_c_i = 2131951730;
    public static final int hqsyxj_app_a_j_t = 2131951731;
    public static final int hqsyxj_app_a_l = 2131951732;
    public static final int hqsyxj_app_a_n = 2131951733;
    public static final int hqsyxj_app_a_n_k = 2131951734;
    public static final int hqsyxj_app_a_n_p = 2131951735;
    public static final int hqsyxj_app_a_n_s = 2131951736;
    public static final int hqsyxj_app_a_n_x = 2131951737;
    public static final int hqsyxj_app_a_n_xj = 2131951738;
    public static final int hqsyxj_app_a_p = 2131951739;
    public static final int hqsyxj_app_a_p_i = 2131951740;
    public static final int hqsyxj_app_a_p_t = 2131951741;
    public static final int hqsyxj_app_a_s = 2131951742;
    public static final int hqsyxj_app_a_u = 2131951743;
    public static final int hqsyxj_app_a_u_a_p_p = 2131951744;
    public static final int hqsyxj_app_a_w = 2131951745;
    public static final int hqsyxj_app_a_w_p_i = 2131951746;
    public static final int hqsyxj_app_b = 2131951747;
    public static final int hqsyxj_app_b_g = 2131951748;
    public static final int hqsyxj_app_b_n = 2131951749;
    public static final int hqsyxj_app_b_t_e = 2131951750;
    public static final int hqsyxj_app_c = 2131951751;
    public static final int hqsyxj_app_c_a_p_i = 2131951752;
    public static final int hqsyxj_app_c_a_w_p_i = 2131951753;
    public static final int hqsyxj_app_c_f = 2131951754;
    public static final int hqsyxj_app_c_f_y = 2131951755;
    public static final int hqsyxj_app_c_fw = 2131951756;
    public static final int hqsyxj_app_c_g = 2131951757;
    public static final int hqsyxj_app_c_h = 2131951758;
    public static final int hqsyxj_app_c_i = 2131951759;
    public static final int hqsyxj_app_c_i_o = 2131951760;
    public static final int hqsyxj_app_c_i_t = 2131951761;
    public static final int hqsyxj_app_c_ih = 2131951762;
    public static final int hqsyxj_app_c_j_i = 2131951763;
    public static final int hqsyxj_app_c_l_p_i = 2131951764;
    public static final int hqsyxj_app_c_n_f = 2131951765;
    public static final int hqsyxj_app_c_n_n = 2131951766;
    public static final int hqsyxj_app_c_p = 2131951767;
    public static final int hqsyxj_app_c_p_i = 2131951768;
    public static final int hqsyxj_app_c_p_t = 2131951769;
    public static final int hqsyxj_app_c_q_t = 2131951770;
    public static final int hqsyxj_app_c_r_m = 2131951771;
    public static final int hqsyxj_app_c_s = 2131951772;
    public static final int hqsyxj_app_c_s_s = 2131951773;
    public static final int hqsyxj_app_c_t = 2131951774;
    public static final int hqsyxj_app_c_t_e = 2131951775;
    public static final int hqsyxj_app_c_w = 2131951776;
    public static final int hqsyxj_app_c_w_p_i = 2131951777;
    public static final int hqsyxj_app_copy_success = 2131951778;
    public static final int hqsyxj_app_d = 2131951779;
    public static final int hqsyxj_app_d_a = 2131951780;
    public static final int hqsyxj_app_d_p = 2131951781;
    public static final int hqsyxj_app_d_p_b = 2131951782;
    public static final int hqsyxj_app_dial_phone = 2131951783;
    public static final int hqsyxj_app_e = 2131951784;
    public static final int hqsyxj_app_e_l = 2131951785;
    public static final int hqsyxj_app_e_n = 2131951786;
    public static final int hqsyxj_app_e_r = 2131951787;
    public static final int hqsyxj_app_e_r_t = 2131951788;
    public static final int hqsyxj_app_f = 2131951789;
    public static final int hqsyxj_app_f_i = 2131951790;
    public static final int hqsyxj_app_f_n = 2131951791;
    public static final int hqsyxj_app_f_p = 2131951792;
    public static final int hqsyxj_app_f_t = 2131951793;
    public static final int hqsyxj_app_f_w = 2131951794;
    public static final int hqsyxj_app_g_i = 2131951795;
    public static final int hqsyxj_app_g_l_1 = 2131951796;
    public static final int hqsyxj_app_g_l_2 = 2131951797;
    public static final int hqsyxj_app_g_l_3 = 2131951798;
    public static final int hqsyxj_app_g_n = 2131951799;
    public static final int hqsyxj_app_g_p = 2131951800;
    public static final int hqsyxj_app_g_t = 2131951801;
    public static final int hqsyxj_app_g_t_s = 2131951802;
    public static final int hqsyxj_app_h = 2131951803;
    public static final int hqsyxj_app_i = 2131951804;
    public static final int hqsyxj_app_i_c_t_j_i = 2131951805;
    public static final int hqsyxj_app_i_i = 2131951806;
    public static final int hqsyxj_app_i_m_h = 2131951807;
    public static final int hqsyxj_app_i_r_i_s = 2131951808;
    public static final int hqsyxj_app_i_t = 2131951809;
    public static final int hqsyxj_app_i_u = 2131951810;
    public static final int hqsyxj_app_i_y = 2131951811;
    public static final int hqsyxj_app_j_i = 2131951812;
    public static final int hqsyxj_app_j_t_f = 2131951813;
    public static final int hqsyxj_app_j_t_f_p_r = 2131951814;
    public static final int hqsyxj_app_j_t_s = 2131951815;
    public static final int hqsyxj_app_l = 2131951816;
    public static final int hqsyxj_app_l_c = 2131951817;
    public static final int hqsyxj_app_l_d = 2131951818;
    public static final int hqsyxj_app_l_e_p_l_a = 2131951819;
    public static final int hqsyxj_app_l_f = 2131951820;
    public static final int hqsyxj_app_l_p = 2131951821;
    public static final int hqsyxj_app_l_p_i = 2131951822;
    public static final int hqsyxj_app_l_p_t = 2131951823;
    public static final int hqsyxj_app_l_pv = 2131951824;
    public static final int hqsyxj_app_l_s = 2131951825;
    public static final int hqsyxj_app_m_m = 2131951826;
    public static final int hqsyxj_app_n_c_t = 2131951827;
    public static final int hqsyxj_app_n_f = 2131951828;
    public static final int hqsyxj_app_n_f_t = 2131951829;
    public static final int hqsyxj_app_n_h_c = 2131951830;
    public static final int hqsyxj_app_n_i = 2131951831;
    public static final int hqsyxj_app_n_j_i = 2131951832;
    public static final int hqsyxj_app_n_j_t = 2131951833;
    public static final int hqsyxj_app_n_l = 2131951834;
    public static final int hqsyxj_app_n_l_p = 2131951835;
    public static final int hqsyxj_app_n_l_s = 2131951836;
    public static final int hqsyxj_app_n_l_t = 2131951837;
    public static final int hqsyxj_app_n_m = 2131951838;
    public static final int hqsyxj_app_n_r = 2131951839;
    public static final int hqsyxj_app_n_s = 2131951840;
    public static final int hqsyxj_app_o_i = 2131951841;
    public static final int hqsyxj_app_online_custom = 2131951842;
    public static final int hqsyxj_app_online_custom_info = 2131951843;
    public static final int hqsyxj_app_online_custom_time = 2131951844;
    public static final int hqsyxj_app_p = 2131951845;
    public static final int hqsyxj_app_p_a = 2131951846;
    public static final int hqsyxj_app_p_i = 2131951847;
    public static final int hqsyxj_app_p_m = 2131951848;
    public static final int hqsyxj_app_p_p = 2131951849;
    public static final int hqsyxj_app_p_p_g = 2131951850;
    public static final int hqsyxj_app_p_s = 2131951851;
    public static final int hqsyxj_app_p_s_f = 2131951852;
    public static final int hqsyxj_app_q_t_f = 2131951853;
    public static final int hqsyxj_app_q_t_s = 2131951854;
    public static final int hqsyxj_app_r = 2131951855;
    public static final int hqsyxj_app_r_f = 2131951856;
    public static final int hqsyxj_app_r_f_c = 2131951857;
    public static final int hqsyxj_app_r_g = 2131951858;
    public static final int hqsyxj_app_r_s = 2131951859;
    public static final int hqsyxj_app_s = 2131951860;
    public static final int hqsyxj_app_s_b_i = 2131951861;
    public static final int hqsyxj_app_s_c = 2131951862;
    public static final int hqsyxj_app_s_c_d = 2131951863;
    public static final int hqsyxj_app_s_e = 2131951864;
    public static final int hqsyxj_app_s_h = 2131951865;
    public static final int hqsyxj_app_s_hx = 2131951866;
    public static final int hqsyxj_app_s_k = 2131951867;
    public static final int hqsyxj_app_s_l = 2131951868;
    public static final int hqsyxj_app_s_l_g = 2131951869;
    public static final int hqsyxj_app_s_m = 2131951870;
    public static final int hqsyxj_app_s_m_t = 2131951871;
    public static final int hqsyxj_app_s_o = 2131951872;
    public static final int hqsyxj_app_s_p_t = 2131951873;
    public static final int hqsyxj_app_s_r = 2131951874;
    public static final int hqsyxj_app_s_re = 2131951875;
    public static final int hqsyxj_app_s_s = 2131951876;
    public static final int hqsyxj_app_s_t = 2131951877;
    public static final int hqsyxj_app_s_t_a = 2131951878;
    public static final int hqsyxj_app_s_w_f = 2131951879;
    public static final int hqsyxj_app_t = 2131951880;
    public static final int hqsyxj_app_t_c_r = 2131951881;
    public static final int hqsyxj_app_t_e_d_1 = 2131951882;
    public static final int hqsyxj_app_t_e_d_2 = 2131951883;
    public static final int hqsyxj_app_t_e_d_3 = 2131951884;
    public static final int hqsyxj_app_t_g_o_p = 2131951885;
    public static final int hqsyxj_app_t_i_d_1 = 2131951886;
    public static final int hqsyxj_app_t_i_d_2 = 2131951887;
    public static final int hqsyxj_app_t_i_d_3 = 2131951888;
    public static final int hqsyxj_app_t_i_d_4 = 2131951889;
    public static final int hqsyxj_app_t_i_d_5 = 2131951890;
    public static final int hqsyxj_app_t_i_f = 2131951891;
    public static final int hqsyxj_app_t_l = 2131951892;
    public static final int hqsyxj_app_t_m = 2131951893;
    public static final int hqsyxj_app_t_m_m = 2131951894;
    public static final int hqsyxj_app_t_m_n = 2131951895;
    public static final int hqsyxj_app_t_n_i = 2131951896;
    public static final int hqsyxj_app_t_p_o_s = 2131951897;
    public static final int hqsyxj_app_t_p_t = 2131951898;
    public static final int hqsyxj_app_t_q = 2131951899;
    public static final int hqsyxj_app_t_r_m = 2131951900;
    public static final int hqsyxj_app_t_r_t = 2131951901;
    public static final int hqsyxj_app_t_s = 2131951902;
    public static final int hqsyxj_app_t_s_o = 2131951903;
    public static final int hqsyxj_app_t_t = 2131951904;
    public static final int hqsyxj_app_t_t_p = 2131951905;
    public static final int hqsyxj_app_t_u_n_d = 2131951906;
    public static final int hqsyxj_app_t_u_n_i = 2131951907;
    public static final int hqsyxj_app_t_v = 2131951908;
    public static final int hqsyxj_app_t_v_f = 2131951909;
    public static final int hqsyxj_app_t_v_t = 2131951910;
    public static final int hqsyxj_app_t_w_l_f = 2131951911;
    public static final int hqsyxj_app_u_f = 2131951912;
    public static final int hqsyxj_app_u_i = 2131951913;
    public static final int hqsyxj_app_w = 2131951914;
    public static final int hqsyxj_app_w_a = 2131951915;
    public static final int hqsyxj_app_w_a_l_f = 2131951916;
    public static final int hqsyxj_app_w_a_p = 2131951917;
    public static final int hqsyxj_app_w_a_r_p = 2131951918;
    public static final int hqsyxj_app_w_b = 2131951919;
    public static final int hqsyxj_app_w_c_a_p = 2131951920;
    public static final int hqsyxj_app_w_c_c_p = 2131951921;
    public static final int hqsyxj_app_w_c_i = 2131951922;
    public static final int hqsyxj_app_w_c_m_p = 2131951923;
    public static final int hqsyxj_app_w_d = 2131951924;
    public static final int hqsyxj_app_w_e = 2131951925;
    public static final int hqsyxj_app_w_e_i_h = 2131951926;
    public static final int hqsyxj_app_w_i_a_p = 2131951927;
    public static final int hqsyxj_app_w_i_c_p = 2131951928;
    public static final int hqsyxj_app_w_i_m_p = 2131951929;
    public static final int hqsyxj_app_w_l = 2131951930;
    public static final int hqsyxj_app_w_l_l = 2131951931;
    public static final int hqsyxj_app_w_m_a_p = 2131951932;
    public static final int hqsyxj_app_w_m_c_p = 2131951933;
    public static final int hqsyxj_app_w_m_p_n_p = 2131951934;
    public static final int hqsyxj_app_w_o = 2131951935;
    public static final int hqsyxj_app_w_o_n_p = 2131951936;
    public static final int hqsyxj_app_w_p_i = 2131951937;
    public static final int hqsyxj_app_w_p_m = 2131951938;
    public static final int hqsyxj_app_w_p_p_u = 2131951939;
    public static final int hqsyxj_app_w_p_t = 2131951940;
    public static final int hqsyxj_app_w_r_d = 2131951941;
    public static final int hqsyxj_app_w_r_p = 2131951942;
    public static final int hqsyxj_app_w_s_t = 2131951943;
    public static final int hqsyxj_app_w_t_p = 2131951944;
    public static final int hqsyxj_app_w_u = 2131951945;
    public static final int hqsyxj_app_w_u_a_p_p = 2131951946;
    public static final int hqsyxj_app_w_u_a_u = 2131951947;
    public static final int hqsyxj_app_w_v_s_p = 2131951948;
    public static final int hqsyxj_app_w_w_a_p = 2131951949;
    public static final int hqsyxj_app_w_w_c_p = 2131951950;
    public static final int hqsyxj_app_w_w_m_p = 2131951951;
    public static final int hqsyxj_app_z_r_v = 2131951952;
    /**
     * Names with hqsyxj_str_ sort after every hqsyxj_app_ name, which explains the jump in value.
     */
    public static final int hqsyxj_str_permission_denied = 2131952036;
    public static final int l_f = 2131952041;
    public static final int l_f_k = 2131952042;
    public static final int l_o = 2131952044;
    public static final int l_o_c = 2131952045;
    public static final int l_o_f = 2131952046;
    public static final int l_o_s = 2131952047;
    public static final int l_p_f = 2131952048;
    public static final int l_s = 2131952049;
    public static final int l_s_o = 2131952050;
    public static final int m_l_y_h = 2131952066;
    public static final int n_l_a = 2131952167;
    public static final int o_k_l_f_s_t_s_l = 2131952175;
    public static final int str_cancel = 2131952330;
    public static final int str_click_login = 2131952333;
    public static final int str_done = 2131952338;
    public static final int str_exit_login = 2131952340;
    public static final int str_exit_login_info = 2131952341;
    public static final int str_free_count_finish = 2131952345;
    public static final int str_free_remainder_count = 2131952346;
    public static final int str_home = 2131952347;
    public static final int str_home_function_1 = 2131952348;
    public static final int str_home_function_2 = 2131952349;
    public static final int str_home_function_3 = 2131952350;
    public static final int str_home_function_4 = 2131952351;
    public static final int str_mine = 2131952362;
    public static final int str_more_benefit = 2131952363;
    public static final int str_pay_already_vip = 2131952372;
    public static final int str_pay_lock_vip_info_str = 2131952375;
    public static final int str_pay_lock_vip_title_str = 2131952376;
    public static final int str_pay_no_nickname_str = 2131952377;
    public static final int str_pay_no_sub_manager = 2131952378;
    public static final int str_pay_open_vip_now = 2131952379;
    public static final int str_pay_renewal_manager = 2131952380;
    public static final int str_pay_setting_vip_forever = 2131952381;
    public static final int str_pay_setting_vip_look_now = 2131952382;
    public static final int str_pay_setting_vip_senior = 2131952383;
    public static final int str_pay_vip_finish_time_info = 2131952384;
    public static final int str_pay_vip_vip = 2131952385;
    public static final int str_pay_visitor = 2131952386;
    public static final int v_c_e = 2131952541;
    public static final int v_n_p_d = 2131952556;
    public static final int free_times_notice = 2131952700;
    public static final int free_times_end_notice = 2131952701;
    public static final int team_disabled_tip = 2131952702;
    public static final int app_name = 2131952703;
    public static final int s_u_a = 2131952704;
    public static final int s_p_p = 2131952705;
    public static final int renew_page = 2131952706;
    public static final int vip_service_title = 2131952707;
    public static final int Manage_text2_ = 2131952708;
    public static final int Manage_text4 = 2131952709;
    public static final int Manage_text7 = 2131952710;
    public static final int Manage_text7_ = 2131952711;
    public static final int Manager_text2 = 2131952712;
    public static final int Personal_text8 = 2131952713;
    public static final int Set_text9 = 2131952714;
    public static final int Team_text4_ = 2131952715;
    public static final int Team_text5 = 2131952716;
    public static final int app_text = 2131952717;
    public static final int button_cancel_request = 2131952718;
    public static final int button_submit = 2131952719;
    public static final int cancel = 2131952720;
    public static final int confirm = 2131952721;
    public static final int confirm_cancel_membership = 2131952722;
    public static final int confirm_quit_team = 2131952723;
    public static final int error_team_name = 2131952724;
    public static final int hqsyxj_app_toast_team_rename_action_repeat = 2131952725;
    public static final int hqsyxj_app_toast_team_rename_failed = 2131952726;
    public static final int hqsyxj_team_join_error_full = 2131952736;
    public static final int hqsyxj_team_join_error_mismatch = 2131952737;
    public static final int hqsyxj_team_join_error_unknown = 2131952738;
    public static final int hqsyxj_team_join_success_message = 2131952739;
    public static final int invite_join_sans_share = 2131952740;
    public static final int invite_sans_share = 2131952741;
    public static final int myInviteTitle = 2131952742;
    public static final int teamInviteDescribeFormat = 2131952743;
    public static final int teamInviteObject = 2131952744;
    public static final int team_exit_fail = 2131952745;
    public static final int team_exit_quit_tip = 2131952746;
    public static final int team_invite_default = 2131952747;
    public static final int team_name_empty = 2131952748;
    public static final int team_name_text_list = 2131952749;
    public static final int team_pay__get_config_error = 2131952750;
    public static final int team_quit_confirm = 2131952751;
    public static final int team_remove_member_error = 2131952752;
    public static final int team_remove_member_tip = 2131952753;
    public static final int token_expired_login_again = 2131952754;
    public static final int user_name_update_error = 2131952755;
    public static final int launch_privacy_info = 2131952756;
    public static final int launch_privacy_info_2 = 2131952757;
    public static final int privacy_exit = 2131952758;
    public static final int privacy_agree = 2131952759;
    public static final int team_photo_sync = 2131952760;
    public static final int team_local_sync = 2131952761;
    public static final int team_wechat_login = 2131952762;
    public static final int team_rename_title = 2131952763;
    public static final int invite_team_name = 2131952764;
    public static final int invite_code_label = 2131952765;
    public static final int invite_copy = 2131952766;
    public static final int invite_share_text = 2131952767;
    public static final int invite_share = 2131952768;
    public static final int copy_succeed = 2131952769;
    public static final int team_switch = 2131952770;
    public static final int team_pay_title = 2131952771;
    public static final int team_pay_service = 2131952772;
    public static final int team_pay_channel_wx = 2131952773;
    public static final int team_pay_channel_ali = 2131952774;
    public static final int team_pay_buy = 2131952775;
    public static final int team_pay_auto_renew = 2131952776;
    public static final int team_pay_offer = 2131952777;
    public static final int service_phone_number = 2131952778;
    public static final int Default_address = 2131952779;
    public static final int address = 2131952780;
    public static final int altitude = 2131952781;
    public static final int autoMonitor = 2131952782;
    public static final int be_retrieving = 2131952783;
    public static final int colon = 2131952784;
    public static final int contact_information = 2131952785;
    public static final int contact_information_suffix = 2131952786;
    public static final int dash = 2131952787;
    public static final int date_time = 2131952788;
    public static final int default_location = 2131952789;
    public static final int footer_sign_normal = 2131952790;
    public static final int format1 = 2131952791;
    public static final int format2 = 2131952792;
    public static final int format_label = 2131952793;
    public static final int format_label_empty = 2131952794;
    public static final int here_is_remarks = 2131952795;
    public static final int label_format = 2131952796;
    public static final int lb_east_longitude = 2131952797;
    public static final int lb_north_latitude = 2131952798;
    public static final int lb_south_latitude = 2131952799;
    public static final int lb_west_longitude = 2131952800;
    public static final int loading = 2131952801;
    public static final int location = 2131952802;
    public static final int location_coordinates = 2131952803;
    public static final int location_init = 2131952804;
    public static final int longitude_init = 2131952805;
    public static final int manager_name = 2131952806;
    public static final int name_unknown = 2131952807;
    public static final int officeName = 2131952808;
    public static final int place_holder = 2131952809;
    public static final int remark = 2131952810;
    public static final int remark_with_default = 2131952811;
    public static final int student_name = 2131952812;
    public static final int test_data_five = 2131952813;
    public static final int time = 2131952814;
    public static final int title = 2131952815;
    public static final int tv_content = 2131952816;
    public static final int tv_lng = 2131952817;
    public static final int unavailable = 2131952818;
    public static final int value_remark = 2131952819;
    public static final int watermark_brand = 2131952820;
    public static final int watermark_label1 = 2131952821;
    public static final int watermark_label2 = 2131952822;
    public static final int watermark_label_time = 2131952823;
    public static final int watermark_no_use_brand = 2131952824;
    public static final int watermark_push = 2131952825;
    public static final int watermark_use_brand_image_tip = 2131952826;
    public static final int workArea = 2131952827;
    public static final int workContent = 2131952828;
    public static final int workManager = 2131952829;
    public static final int work_content = 2131952830;
    public static final int select_location_title = 2131952831;
    public static final int go_permission = 2131952832;
    public static final int no_media = 2131952833;
    public static final int select_media = 2131952834;
    public static final int video = 2131952835;
    public static final int picture_all_image_folder_name = 2131952836;
    public static final int back = 2131952837;
    public static final int watermark = 2131952838;
    public static final int save = 2131952839;
    public static final int share = 2131952840;
    public static final int watermark_edit_tip = 2131952841;
    public static final int photo_load_failed = 2131952842;
    public static final int action_completed = 2131952843;
    public static final int permission_required_for_feature = 2131952844;
    public static final int please_input = 2131952845;
    public static final int about = 2131952846;
    public static final int account_need_login = 2131952847;
    public static final int account_need_set_info = 2131952848;
    public static final int active_vip = 2131952849;
    public static final int confirm_delete_name = 2131952850;
    public static final int confirm_delete_name_description = 2131952851;
    public static final int cropDesc = 2131952852;
    public static final int crop_fail = 2131952853;
    public static final int current_expire = 2131952854;
    public static final int delete = 2131952855;
    public static final int effective_time = 2131952856;
    public static final int forever_user = 2131952857;
    public static final int login_failed = 2131952858;
    public static final int login_first = 2131952859;
    public static final int msg_notification_forbidden = 2131952860;
    public static final int not_active_vip = 2131952861;
    public static final int ok = 2131952862;
    public static final int open = 2131952863;
    public static final int open_vip_desc = 2131952864;
    public static final int privacy_info = 2131952865;
    public static final int privacy_policy = 2131952866;
    public static final int protocol_name = 2131952867;
    public static final int record_pause = 2131952868;
    public static final int record_resume = 2131952869;
    public static final int run_permission_camera_fun_tips = 2131952870;
    public static final int s_copy_succ = 2131952871;
    public static final int str_account_bind_info_title = 2131952872;
    public static final int str_bind_fail = 2131952873;
    public static final int str_cancel_auto_renewal = 2131952874;
    public static final int str_close = 2131952875;
    public static final int str_login_dialog_info = 2131952876;
    public static final int str_login_fail = 2131952877;
    public static final int str_login_protocol = 2131952878;
    public static final int str_login_suc = 2131952879;
    public static final int str_no_vip = 2131952880;
    public static final int str_pl_code_verify_user_info = 2131952881;
    public static final int str_pl_privacy_policy = 2131952882;
    public static final int str_pl_str_protocol = 2131952883;
    public static final int str_privacy_policy = 2131952884;
    public static final int str_user_protocol = 2131952885;
    public static final int str_vip_finish_time_info = 2131952886;
    public static final int str_vip_forever = 2131952887;
    public static final int string_cancel = 2131952888;
    public static final int string_edit_remove = 2131952889;
    public static final int string_edit_textview = 2131952890;
    public static final int string_network_error = 2131952891;
    public static final int string_protocol_renewal = 2131952892;
    public static final int string_protocol_vip_service = 2131952893;
    public static final int string_vip_instruction = 2131952894;
    public static final int string_visitor = 2131952895;
    public static final int sure_to_join_team = 2131952896;
    public static final int tips_forever_vip = 2131952897;
    public static final int unsubscribe_pay_status_confirm = 2131952898;
    public static final int unsubscribed = 2131952899;
}

/**
 * Resource IDs for styles, with type prefix 0x7F14. AppTheme = 2132017162 = 0x7F14000A.
 */
public static final class style {
    public static final int AppTheme = 2132017162;
    public static final int BottomSheetDialog = 2132017444;
    public static final int CircularImageView = 2132017450;
    public static final int CustomLoginWarnDialogStyle = 2132017453;
    public static final int DialogStyle = 2132018400;
    public static final int DefaultTabStyle = 2132017455;
    public static final int GuideText = 2132017459;
    public static final int ImageTextButton = 2132017462;
    public static final int PayCustomDialog = 2132017487;
    public static final int PostSplashScreenTheme = 2132017505;
    public static final int SelectedTabStyle = 2132017524;
    public static final int ShadowText = 2132017525;
    public static final int TextButton = 2132017711;
    public static final int TextButton2 = 2132017712;
    public static final int Theme_AppCompat_Translucent_Splash = 2132017735;
    public static final int Theme_WatermarkCamera = 2132017822;
    public static final int TranslucentWindowBackground = 2132017936;
    public static final int WatermarkContentText = 2132017939;
    public static final int WatermarkNotesShadowText = 2132017940;
    public static final int WatermarkNotesText = 2132017941;
    public static final int WatermarkPropertyContentText = 2132017942;
    public static final int WatermarkPropertyNotesText = 2132017943;
    public static final int WatermarkTitleShadowText = 2132017944;
    public static final int WatermarkTitleText = 2132017945;
    public static final int WatermarkTypeText = 2132017946;
    /**
     * Lowercase names sort after all capitalized names, which is why this group starts higher.
     */
    public static final int altitude_name_tx = 2132018321;
    public static final int bottomSheetStyleWrapper = 2132018327;
    public static final int camera_mode_text_selected = 2132018328;
    public static final int camera_mode_text_unselected = 2132018329;
    public static final int circleImgStyle = 2132018331;
    public static final int roundedCornerStyle = 2132018339;
    public static final int Theme_Mine_Dialog = 2132018401;
    public static final int TransparentBottomSheetDialogTheme = 2132018402;
}

/**
 * Attribute index constants and attribute arrays for reading a custom view's styled attributes.
 */
public static final class styleable {
    /**
     * This is an index into WatermarkSuitView, not a resource ID. Index 0 selects
     * backgroundLayout.
     */
    public static final int WatermarkSuitView_backgroundLayout = 0;
    /**
     * The array holds R$attr.backgroundLayout (2130968662). Array order must match the index
     * constants above.
     */
    public static final int[] WatermarkSuitView = {2130968662};
}

/**
 * Resource IDs for XML resources, with type prefix 0x7F16. backup_rules = 2132148224 = 0x7F160000.
 */
public static final class xml {
    public static final int backup_rules = 2132148224;
    public static final int data_extraction_rules = 2132148225;
    public static final int file_paths = 2132148226;
    public static final int network_security_config = 2132148227;
}
}
