/*
 * Delivers a code to a FeatureGate. It dispatches at once while RetryableLoader.sendImmediately is
 * true, which ListenerHub sets while any activity is started. Otherwise it parks a RetryRunnable2
 * with the same code in the gate's pendingTask, to be replayed later.
 */
package app.applog;

public final class DelayedCallbackTask implements Runnable {

    public final int code;
    public final FeatureGate target;

    public DelayedCallbackTask(FeatureGate featureGate, int i) {
        this.target = featureGate;
        this.code = i;
    }

    @Override
    public final void run() {
        boolean immediate = RetryableLoader.sendImmediately;
        int i = code;
        FeatureGate g = target;
        if (immediate) {
            g.dispatch(i);
            return;
        }

        // app is in the background: keep the dispatch for later
        g.pendingTask = new RetryRunnable2(g, i);
    }
}
