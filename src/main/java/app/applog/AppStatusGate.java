/*
 * A holder type whose only member is the one-shot resume callback interface.
 */
package app.applog;

public final class AppStatusGate {
    /** Runs once when one of AppConfig.serviceClasses is next resumed. */
    public interface ResumeAction {
        void run();
    }
}
