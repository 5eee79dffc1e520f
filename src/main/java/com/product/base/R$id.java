package com.product.base;

public final class R$id {

    public static final int ai_container = 2131296337;

    public static final int circle = 2131296465;

    public static final int oval = 2131296980;

    public static final int round = 2131297117;

    public static final int rubik_medium = 2131297120;

    public static final int rubik_regular = 2131297121;

    public static final int space_statusbar = 2131297188;

    public static final int title_bar = 2131297317;

    public static final int title_bar_back = 2131297318;

    public static final int title_bar_btn = 2131297319;

    public static final int title_bar_title = 2131297320;

    public static final int title_right_btn_container = 2131297321;

    public static final int toolbar = 2131297325;

    public static final int webView = 2131297587;

    public static final int webview_container = 2131297589;
}
