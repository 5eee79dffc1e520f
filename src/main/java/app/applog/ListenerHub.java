/*
 * Activity lifecycle callback that keeps a weak-reference stack of live activities and two
 * counters: activityCount for activities that are created but not destroyed, and startedCount for
 * visible ones. The first created activity triggers the xh_start report and a launcher check, or
 * sets initDeferred when the reporter is not initialized yet. The first start and the last stop
 * toggle RetryableLoader.sendImmediately and notify listeners with true or false. The first start
 * also flushes stored events and retries cached sends. Resuming an activity listed in
 * AppConfig.serviceClasses runs any pendingAction once and then clears it.
 */
package app.applog;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ReportLogger;

import com.xhroi.report.sdk.AppStatusActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import tracking.ActivityHook;

public final class ListenerHub implements Application.ActivityLifecycleCallbacks {

    /**
     * Created minus destroyed activities. Going from 0 to 1 marks a cold start of the app's UI.
     */
    public int activityCount = 0;
    /**
     * Started minus stopped activities. 0 means no activity is visible.
     */
    public int startedCount = 0;
    /**
     * Class name of the package's launch activity, resolved once. It becomes "" when it can't be
     * resolved, so the lookup is not tried again.
     */
    public String launcherClass;
    public AppStatusGate.ResumeAction pendingAction;
    /**
     * Holds weak references so the hub does not keep activities alive. Entries whose activity was
     * already collected are skipped by the scans.
     */
    public final LinkedList<WeakReference<Activity>> stack;
    public final ArrayList listeners;
    public Class<? extends Activity> resumedClass;
    @Nullable
    public Boolean initDeferred = null;

    public ListenerHub() {
        this.stack = new LinkedList<>();
        launcherClass = null;
        pendingAction = null;
        resumedClass = null;
        this.listeners = new ArrayList<>();
    }

    /**
     * Scans the stack from oldest to newest for an activity whose class matches the launch
     * intent's component, and passes the first match to AnalyticsReporter.onLaunchActivity. For
     * example, with launch component a.Splash and a stack of Splash then Main, Splash is reported
     * and the scan stops.
     */
    public final void checkLauncherActivity() {
        try {
            Iterator<WeakReference<Activity>> iter = this.stack.iterator();
            while (iter.hasNext()) {
                WeakReference<Activity> ref = iter.next();
                Activity activity = ref.get();
                if (activity == null) {
                    continue;
                }
                // Resolved from the first live activity found, because the package manager lookup
                // needs a context.
                if (this.launcherClass == null) {
                    try {
                        PackageManager pm = activity.getPackageManager();
                        Intent intent = pm.getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            ComponentName comp = intent.getComponent();
                            if (comp != null) {
                                String proxyClassName = comp.getClassName();
                                this.launcherClass = proxyClassName;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                String className = this.launcherClass;
                if (className == null) {
                    className = "";
                    this.launcherClass = "";
                }
                String targetName = activity.getClass().getName();
                boolean isSame = TextUtils.equals(targetName, className);
                if (!isSame) {
                    continue;
                }

                AnalyticsReporter.onLaunchActivity(activity);
                break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks from newest to oldest, finishing each live activity and dropping its entry. Entries
     * whose activity is already gone are skipped and stay in the list.
     */
    public final void finishAllActivities() {
        int size = this.stack.size();
        ListIterator<WeakReference<Activity>> iter = this.stack.listIterator(size);
        while (iter.hasPrevious()) {
            WeakReference<Activity> ref = iter.previous();
            if (ref == null) {
                continue;
            }
            Activity act = ref.get();
            if (act == null) {
                continue;
            }
            act.finish();
            // After previous(), remove() deletes the element just returned, which keeps the
            // backwards walk valid.
            iter.remove();
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // while blocked, only the status screen may stay open
        boolean isDisabled = AppBlockState.blocked;
        if (isDisabled && !(activity instanceof AppStatusActivity)) {
            activity.finish();
            return;
        }
        
        WeakReference<Activity> ref = new WeakReference<>(activity);
        this.stack.add(ref);

        // Post-increment: count is the value before this activity, so only the first created
        // activity (count 0) enters the branch.
        int count = this.activityCount++;
        if (count == 0) {
            boolean isInit = AnalyticsReporter.initialized;
            if (isInit) {
                ReportLogger.debug("activity created, report start");
                AnalyticsReporter.reportEvent("xh_start", null, false);
                // Runs only on that first creation. A launch activity created later in the same
                // process is not reported from here.
                this.checkLauncherActivity();
            } else {
                this.initDeferred = true;
                ReportLogger.debug("activity created, but not init");
            }
        }
        // Unlike the start report, the hook runs for every activity created after initialization.
        boolean isInit2 = AnalyticsReporter.initialized;
        if (isInit2) {
            ActivityHook.onActivityCreated();
        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        --this.activityCount;
        // Removes only the first entry that refers to this exact instance, compared by identity.
        Iterator<WeakReference<Activity>> iter = this.stack.iterator();
        while (iter.hasNext()) {
            WeakReference<Activity> ref = iter.next();
            if (ref == null) {
                continue;
            }
            Activity found = ref.get();
            if (found != activity) {
                continue;
            }
            iter.remove();
            break;
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Recorded for every resumed activity, before the service-class filter below.
        this.resumedClass = activity.getClass();
        List<Class<?>> services = new ArrayList<>();
        AppConfig cfg = AnalyticsReporter.config;
        if (cfg != null) {
            List<Class<?>> extra = cfg.serviceClasses;
            if (extra != null) {
                services = extra;
            }
        }
        // The check uses an exact class match, so a subclass of a listed class does not count.
        boolean contains = services.contains(activity.getClass());
        if (!contains) {
            return;
        }
        AppStatusGate.ResumeAction action = this.pendingAction;
        if (action != null) {
            // Cleared after it runs, so the action fires only once; a later one has to be set
            // again.
            action.run();
            this.pendingAction = null;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Going from background to foreground: switch loaders to immediate sending, notify
        // listeners, then send out whatever was queued meanwhile.
        int count = this.startedCount;
        if (count == 0) {
            RetryableLoader.sendImmediately = true;
            try {
                Iterator<ResultCallback> iter = this.listeners.iterator();
                while (iter.hasNext()) {
                    ResultCallback callback = iter.next();
                    // If a callback throws, the callbacks after it are not notified, but the flush
                    // steps below still run.
                    callback.onResult(true);
                }
            } catch (Exception ignored) {
            }
            EventStore.flush();
            BehaviorReporter.scheduleReport();
            AppLogEventSender.retryCachedEvents();
        }
        // Incremented after the check, so the 0 test above sees the state from before this
        // activity.
        this.startedCount += 1;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Decremented before the test, so the branch runs when the last started activity stops.
        // From then on DelayedCallbackTask parks dispatches instead of sending them.
        this.startedCount -= 1;
        int count = this.startedCount;
        if (count != 0) {
            return;
        }

        RetryableLoader.sendImmediately = false;
        try {
            Iterator<ResultCallback> iter = this.listeners.iterator();
            while (iter.hasNext()) {
                ResultCallback callback = iter.next();
                callback.onResult(false);
            }
        } catch (Exception ignored) {
        }
    }
}
