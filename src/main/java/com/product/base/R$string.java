package com.product.base;

public final class R$string {

    public static final int app_name = 2131951679;

    public static final int share_to = 2131952312;
}
