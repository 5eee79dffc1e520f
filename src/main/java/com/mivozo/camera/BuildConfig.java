package com.mivozo.camera;

/** The app's build switches, which a Gradle build generates; this build has no generator, so they stand here. */
public final class BuildConfig {
    /** Debug logging and event upload logs. */
    public static final boolean DEBUG_LOG = false;
    /** The auto-renewal agreement is checked on the pay pages. */
    public static final boolean AUTO_RENEWAL_CHECK = false;
    /** The server's setting decides the auto-renewal check. */
    public static final boolean AUTO_RENEWAL_CHECK_XH_ENABLE = false;
}
