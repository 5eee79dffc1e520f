/*
 * One process-wide flag, volatile so every thread sees the latest verdict.
 */
package app.applog;

/** Set by the report server's verdict; while it is set, ListenerHub closes every screen but AppStatusActivity. */
public final class AppBlockState {
    public static volatile boolean blocked = false;
}
