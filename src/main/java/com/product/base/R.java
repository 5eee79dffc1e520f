package com.product.base;

public final class R {

public static final class attr {

    public static final int border_color = 2130968707;

    public static final int border_width = 2130968708;

    public static final int leftBottom_corner_radius = 2130969318;

    public static final int leftTop_corner_radius = 2130969319;

    public static final int rightBottom_corner_radius = 2130969685;

    public static final int rightTop_corner_radius = 2130969686;

    public static final int rl_corner_radius = 2130969688;

    public static final int toolbar_bg = 2130969955;

    public static final int type = 2130969987;

    public static final int useFontName = 2130970008;
}

public static final class dimen {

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

public static final class drawable {

    public static final int app_black_back = 2131230840;

    public static final int app_sure = 2131230842;

    public static final int app_white_back = 2131230848;

    public static final int ic_launcher_background = 2131231211;
}

public static final class id {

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

public static final class layout {

    public static final int app_dialog = 2131492927;

    public static final int app_toolbar_layout = 2131492928;

    public static final int app_webview_activity = 2131492929;

    public static final int dialog_loading_progress = 2131492955;
}

public static final class string {

    public static final int app_name = 2131951679;

    public static final int share_to = 2131952312;
}

public static final class style {

    public static final int CommonDialogAnim = 2132017451;

    public static final int CustomDialog = 2132017452;
}

public static final class styleable {

    public static final int RoundImageView_border_color = 0;

    public static final int RoundImageView_border_width = 1;

    public static final int RoundImageView_leftBottom_corner_radius = 2;

    public static final int RoundImageView_leftTop_corner_radius = 3;

    public static final int RoundImageView_rightBottom_corner_radius = 4;

    public static final int RoundImageView_rightTop_corner_radius = 5;

    public static final int RoundImageView_rl_corner_radius = 6;

    public static final int RoundImageView_type = 7;

    public static final int[] appToolBarStyleable = {
            2130969955
    };

    public static final int AppToolBar_toolbar_bg = 0;

    public static final int[] fontTextViewStyleable = {
            2130970008
    };

    public static final int FontTextView_useFontName = 0;
}
}
