package com.mivozo.camera;

/**
 * Attribute index constants and attribute arrays for reading a custom view's styled attributes.
 */
public final class R$styleable {
    /**
     * This is an index into WatermarkSuitViewAttrs, not a resource ID. Index 0 selects
     * backgroundLayout.
     */
    public static final int WatermarkSuitView_backgroundLayout = 0;
    /**
     * The array holds R$attr.backgroundLayout (2130968662). Array order must match the index
     * constants above.
     */
    public static final int[] WatermarkSuitViewAttrs = {2130968662};
}
