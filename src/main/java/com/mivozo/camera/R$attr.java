package com.mivozo.camera;

/**
 * Resource IDs for custom view attributes declared by the app.
 */
public final class R$attr {
    /**
     * The styleable array in WatermarkSuitViewAttrs holds this same value. If one changes, the
     * other must change with it.
     */
    public static final int backgroundLayout = 2130968662;
}
