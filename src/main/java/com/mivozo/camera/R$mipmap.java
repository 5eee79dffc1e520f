package com.mivozo.camera;

/**
 * Resource IDs for mipmaps, with type prefix 0x7F0F. ic_launcher is entry 0.
 */
public final class R$mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_foreground = 2131689473;
    public static final int ic_launcher_round = 2131689474;
    public static final int icon_down_arrow = 2131689475;
    public static final int icon_folder_selected = 2131689476;
}
