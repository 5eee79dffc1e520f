/*
 * Base for a report that is retried until the server accepts it. Subclasses supply the event name,
 * the report path, whether retrying is enabled, and how a reply's data is judged. sendRetry makes
 * one attempt, and every failure goes back to retryLoad. retryLoad picks a delay from the attempt
 * count kept in preferences under key_event_count_<name>. Retries that come due while
 * sendImmediately is false wait in pendingTask until the ResultCallback registered by
 * scheduleRetry gets true.
 */
package app.applog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.util2.ReportLogger;

import org.json.JSONObject;

public abstract class RetryableLoader {
    /**
     * Shared by every loader. While false, a due retry is deferred instead of sent.
     */
    public static boolean sendImmediately = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one deferred retry, set by RetryScheduleRunnable and cleared by scheduleRetry's
     * callback.
     */
    public Runnable pendingTask = null;

    /**
     * Stores retryCount + 1 before sending, so the next retryLoad reads a higher count. The
     * request is an empty JSON body with retryCount in the query, for example
     * "<path>?retryCount=2".
     */
    public final void sendRetry(int retryCount) {
        String eventName = getEventName();
        PrefsHelper.getPrefs().edit().putInt("key_event_count_" + eventName, retryCount + 1).apply();
        PrefsHelper.setEventTime(this.getEventName(), System.currentTimeMillis());
        String url = UrlBuilder.buildUrl(AnalyticsReporter.context, this.getReportPath() + "?retryCount=" + retryCount);
        JSONObject jsonObject = new JSONObject();
        (new HttpRequest(url, jsonObject, new HttpRequest.RequestCallback() {
            @Override
            public final void onError(int code) {
                RetryableLoader.this.retryLoad(false);
            }

            @Override
            public final void onResponse(@NonNull JSONObject response) {
                // Success needs all three: ret 200, a data object, and handleResponse returning
                // true. Anything else, including a transport error, schedules another attempt.
                if (response.optInt("ret") == 200) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null && RetryableLoader.this.handleResponse(data)) {
                        return;
                    }
                }
                RetryableLoader.this.retryLoad(false);
            }
        })).send();
    }

    public abstract boolean isEnabled();

    /**
     * Only enabled loaders schedule anything. Each call posts a delayed IndexedRunnable and adds
     * another callback to AnalyticsReporter.notifier, if that notifier exists.
     */
    public final void scheduleRetry(final long delayMillis) {
        if (isEnabled()) {
            mainHandler.postDelayed(new com.base.subscribe.base.IndexedRunnable(2, RetryableLoader.this), delayMillis);
            ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(boolean b) {
                    // Runs the deferred retry only on true, then clears the field so the same task
                    // never runs twice.
                    if (b && pendingTask != null) {
                        pendingTask.run();
                        pendingTask = null;
                    }
                }
            };
            ListenerHub notifier = AnalyticsReporter.notifier;
            if (notifier != null) {
                notifier.listeners.add(callback);
            }
        }
    }

    @NonNull
    public abstract String getEventName();

    @NonNull
    public abstract String getReportPath();

    public abstract boolean handleResponse(@NonNull JSONObject response);

    /**
     * Delay by attempts already made: under 3 waits 1 s, under 5 waits 3 s, under 10 waits 10 s,
     * under 20 waits 15 s, under 30 waits 60 s, and otherwise 120 s. For example, a count of 4
     * waits 3 s, then sendRetry(4) stores 5. At 100 attempts nothing more is scheduled.
     */
    public void retryLoad(boolean forceNow) {
        int retryCount = PrefsHelper.getEventCount(this.getEventName());
        if (retryCount < 100) {
            long autoSendDelay;
            if (forceNow) {
                autoSendDelay = 0L;
            } else if (retryCount < 3) {
                autoSendDelay = 1000L;
            } else if (retryCount < 5) {
                autoSendDelay = 3000L;
            } else if (retryCount < 10) {
                autoSendDelay = 10000L;
            } else if (retryCount < 20) {
                autoSendDelay = 15000L;
            } else if (retryCount < 30) {
                autoSendDelay = 60000L;
            } else {
                autoSendDelay = 120000L;
            }

            ReportLogger.debug(this.getEventName() + " retry load\uff1a已重试 " + retryCount + " 次，" + autoSendDelay / 1000L + " 秒后重试");
            // forceNow sends on the calling thread at once and ignores sendImmediately.
            if (forceNow) {
                this.sendRetry(retryCount);
            } else {
                mainHandler.postDelayed(new RetryScheduleRunnable(this, retryCount), autoSendDelay);
            }

        } else {
            ReportLogger.debug(this.getEventName() + " retry load：重试次数已经用尽，后续不会再重试");
        }
    }
}
