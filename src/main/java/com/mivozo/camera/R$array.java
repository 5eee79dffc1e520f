package com.mivozo.camera;

/**
 * Resource IDs for array resources. list_filter is 0x7F030000, the first entry of its type.
 */
public final class R$array {
    public static final int list_filter = 2130903040;
    /**
     * This is a separate array from list_filter. Any code that pairs the two by index needs both
     * arrays to have the same length and order.
     */
    public static final int list_filter_icon = 2130903041;
}
