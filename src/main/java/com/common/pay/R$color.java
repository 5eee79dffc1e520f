package com.common.pay;

/**
 * Each field holds the integer ID of a color resource, to be passed to resource lookups. The
 * values must match the resource table packaged with the app, so a hand-edited number resolves to
 * a different resource or to none.
 */
public final class R$color {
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
}
