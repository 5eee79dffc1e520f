package pay;

/** The pay module's build switch, which a Gradle build generates; this build has no generator, so it stands here. */
public final class BuildConfig {
    /** Logs of the pay flow (products, orders, login). */
    public static final boolean LOG_ENABLED = false;
}
