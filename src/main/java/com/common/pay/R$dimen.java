package com.common.pay;

/**
 * Integer IDs of dimension resources. A name such as pay_dp_48 is only a label, and the size
 * itself lives in the resource table, not here.
 */
public final class R$dimen {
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
