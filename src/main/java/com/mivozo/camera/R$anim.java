package com.mivozo.camera;

/**
 * Resource IDs for animation files. Each value has the form 0xPPTTEEEE: package byte, type byte,
 * then entry index. For example, ai_dialog_zoom_in is 2130771982 = 0x7F01000E, which is package
 * 0x7F, type 0x01, entry 14.
 */
public final class R$anim {
    /**
     * These values are fixed when the app's resources are built. Code should reference the field,
     * never the literal number, because the number can change when resources are added or removed.
     */
    public static final int ai_dialog_zoom_in = 2130771982;
    public static final int ai_dialog_zoom_out = 2130771983;
    public static final int into_alpha = 2130772008;
    public static final int out_alpha = 2130772026;
    public static final int uploading_anim = 2130772035;
}
