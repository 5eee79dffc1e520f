package com.product.base;

public final class R$attr {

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
