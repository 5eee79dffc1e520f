/*
 * Base for SDK steps that can be switched off by name through one shared set. The set is
 * copy-on-write, so concurrent readers need no lock while it changes.
 */
package app.applog;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A switchable step of the SDK; a remote config can turn named features off. */
public abstract class FeatureGate {
    public static final Set<String> disabled = new CopyOnWriteArraySet<>();

    public Runnable pendingTask = null;

    public static boolean isEnabled(String feature) {
        return !disabled.contains(feature);
    }

    public abstract void dispatch(int code);
}
