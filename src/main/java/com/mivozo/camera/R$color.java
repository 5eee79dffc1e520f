package com.mivozo.camera;

/**
 * Resource IDs for colors. All share the type prefix 0x7F06, and black = 2131099682 = 0x7F060022,
 * entry 34.
 */
public final class R$color {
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
}
