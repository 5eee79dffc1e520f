package app.applog;

/** Checks on the SDK's experiment settings. */
public final class ExperimentUtil {
    /** A paid event carries its amount only in a known currency; without one it is not reported. */
    public static boolean isEnabled(String experimentId, AnalyticsReporter.CurrencyMode currencyMode) {
        return currencyMode != null;
    }
}
