package com.product.base;

public final class R$dimen {

    public static final int app_dimen_15 = 2131165279;

    public static final int app_dimen_150 = 2131165280;

    public static final int app_dimen_16 = 2131165281;

    public static final int app_dimen_17 = 2131165282;

    public static final int app_dimen_194 = 2131165284;

    public static final int app_dimen_21 = 2131165288;

    public static final int app_dimen_23_33 = 2131165291;

    public static final int app_dimen_266_7 = 2131165295;

    public static final int app_dimen_29 = 2131165300;

    public static final int app_dimen_3_33 = 2131165309;

    public static final int app_dimen_4 = 2131165310;

    public static final int app_dimen_48 = 2131165315;

    public static final int app_dimen_50 = 2131165317;

    public static final int app_dimen_8 = 2131165325;
}
