/*
 * Deferred form of a FeatureGate dispatch. DelayedCallbackTask stores it in the gate's pendingTask
 * while no activity is started, and running it dispatches the saved code.
 */
package app.applog;

public final class RetryRunnable2 implements Runnable {

    public final FeatureGate target;
    public final int code;

    public RetryRunnable2(FeatureGate featureGate, int i) {
        this.target = featureGate;
        this.code = i;
    }

    @Override
    public final void run() {
        target.dispatch(code);
    }
}
