package com.mivozo.camera;

/**
 * Resource IDs for XML resources, with type prefix 0x7F16. backup_rules = 2132148224 = 0x7F160000.
 */
public final class R$xml {
    public static final int backup_rules = 2132148224;
    public static final int data_extraction_rules = 2132148225;
    public static final int file_paths = 2132148226;
    public static final int network_security_config = 2132148227;
}
