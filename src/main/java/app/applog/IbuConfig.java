/*
 * Holds the result value parsed from the cached ibu config; PrefsHelper.getIbuConfig creates and
 * fills it.
 */
package app.applog;

public final class IbuConfig {

    public int result;
}
