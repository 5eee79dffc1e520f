package com.product.base;

public final class R$style {

    public static final int CommonDialogAnim = 2132017451;

    public static final int CustomDialog = 2132017452;
}
