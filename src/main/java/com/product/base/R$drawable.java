package com.product.base;

public final class R$drawable {

    public static final int app_black_back = 2131230840;

    public static final int app_sure = 2131230842;

    public static final int app_white_back = 2131230848;

    public static final int ic_launcher_background = 2131231211;
}
