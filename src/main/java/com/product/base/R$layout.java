package com.product.base;

public final class R$layout {

    public static final int app_dialog = 2131492927;

    public static final int app_toolbar_layout = 2131492928;

    public static final int app_webview_activity = 2131492929;

    public static final int dialog_loading_progress = 2131492955;
}
