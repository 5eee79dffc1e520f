/*
 * HTTP callback for one AppLog event request. It sends server replies to the success callback and
 * transport errors to the failure callback, with the original event JSON.
 */
package app.applog;

import androidx.annotation.NonNull;

import app.util2.ReportLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReportCallback implements HttpRequest.RequestCallback {

    public final EventCallback successCallback;
    public final JSONObject event;
    public final Integer eventType;
    public final EventCallback failureCallback;

    public EventReportCallback(EventCallback successCallback, JSONObject event, Integer type, EventCallback failureCallback) {
        this.successCallback = successCallback;
        this.event = event;
        this.eventType = type;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onError(int code) {
        ReportLogger.print("AppLogReporter", "sendEvent fail, errorCode=", code);
        try {
            // Writes the type into the same JSON object that was sent. A null type becomes 1. The
            // failure callback can then store key, value and type together.
            event.put("type", eventType != null ? eventType : 1);
        } catch (JSONException ignore) {
        }
        failureCallback.onResult(event);
    }

    @Override
    public final void onResponse(@NonNull JSONObject res) {
        try {
            // Only ret 200 reaches the success callback, with the data object. Any other ret calls
            // neither callback, so such an event is neither handled nor cached.
            if (res.getInt("ret") == 200) {
                JSONObject data = res.getJSONObject("data");
                successCallback.onResult(data);
            }
        } catch (Exception e) {
            ReportLogger.print("AppLogReporter", "sendEvent success, but parse result fail");
        }
    }
}
